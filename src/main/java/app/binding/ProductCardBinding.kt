/*
 * Binds one product card inside a query-relaxation row and handles the card's two kinds of click.
 * Setting productItem, viewModel, query or rowIndex stores the value, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those bits, and reapplies only
 * the view groups whose mask they touch. The product's ObservableBoolean is registered as local
 * field 0, so its changes come back through onFieldChange as bit 1. Clicks on the card root and on
 * the favourite checkbox reach onClick with ids 1 and 2. Both paths look the product up in the
 * view model's pendingLabels groups by this card's query.
 */
package app.binding

import analytics.AnalyticsTracker2
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter as CheckedBindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter as ViewBindings
import app.callback.ClickHandler
import com.dorritor.ja.catalogue.ext.ImageSlot
import com.dorritor.ja.catalogue.ext.loadImage
import com.dorritor.ja.catalogue.view.widget.AutoFitChipImagesView
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox
import com.dorritor.ja.catalogue.view.widget.FlagView
import com.dorritor.ja.catalogue.view.widget.PriceView
import com.dorritor.kr.catalogue.R
import app.account.presenter.CollectionProductIds
import app.product.model.ProductFlag2
import app.productlist2.ProductItem2
import app.productlist2.ProductListBaseViewModel
import app.productlist2.QueryRelaxationProductListItem as QueryResult
import util.HashUtils

/**
 * Receives the array filled by mapBindings. Slots 1 to 7 are cast, in the base class's parameter
 * order, to the card's image, name, chips, checkbox, flag and price views. Slot 0 is taken as the
 * root layout in init. A slot holding a different view type fails the cast at construction.
 */
class ProductCardBinding private constructor(
    view: View,
    os: Array<Any?>,
    bindingComponent: androidx.databinding.DataBindingComponent
) : RelaxationItemBinding(
    view,
    os[1] as ImageView,
    os[4] as TextView,
    os[3] as AutoFitChipImagesView,
    os[2] as FavoriteCheckBox,
    os[7] as FlagView,
    os[5] as FlagView,
    os[6] as PriceView,
    bindingComponent
),
    ClickHandler.Listener {

    /**
     * Handles the two ClickHandler ids created in init: 1 comes from rootLayout and 2 from
     * favoriteCheckBox. Any other id does nothing. With a null viewModel, both branches also do
     * nothing.
     */
    override fun onClick(view: View, i: Int) {
        if (i == 1) {
            val productItem: ProductItem2? = this.productItem
            val productListingVM: ProductListBaseViewModel? = this.viewModel
            val query: String? = this.query
            val rowIndex: Int? = this.rowIndex
            if (productListingVM != null) {
                // When a view model is present, rowIndex must be set before a root click. A null
                // rowIndex throws here, even before pendingLabels is checked.
                val rowIndex2: Int = rowIndex!!
                val list = productListingVM.pendingLabels?.second
                if (list != null) {
                    // first throws NoSuchElementException when no group's query equals this card's
                    // query. A card bound to a query missing from pendingLabels therefore crashes
                    // on click rather than being ignored.
                    val value: QueryResult =
                        list.first { group -> group.query == query }
                    val items: List<ProductItem2> = value.products
                    // The match is by productId, not by equality, so a replaced copy of the item,
                    // such as one rebuilt by a favourite toggle, is still found. productItem!!
                    // throws only when the group is non-empty and productItem is null.
                    val match: ProductItem2? =
                        items.firstOrNull { x -> x.productId == productItem!!.productId }
                    val indexOf: Int = if (match != null) items.indexOf(match) else -1
                    // When the product is no longer in its group, nothing is emitted and nothing
                    // is logged.
                    if (indexOf >= 0) {
                        productListingVM.itemClickEvents.onNext(
                            Pair(
                                view,
                                productItem!!
                            )
                        )
                        // Row and position are logged one-based. For example, rowIndex 0 with the
                        // third product in the group passes "row_" with 1 and position 3.
                        AnalyticsTracker2.logCategoryUaEvent(
                            productListingVM.firebaseAnalyticsManager,
                            "queryrelaxation",
                            "click_product",
                            productItem.l1Id,
                            null as Int?,
                            null as String?,
                            null as String?,
                            null as String?,
                            HashUtils.concat("row_", rowIndex2 + 1),
                            indexOf + 1,
                            productListingVM.pendingSearchTerm,
                            null as String?
                        )
                    }
                }
            }
        } else if (i == 2) {
            val productItem2: ProductItem2? = this.productItem
            val productListingVM2: ProductListBaseViewModel? = this.viewModel
            val query2: String? = this.query
            if (productListingVM2 != null) {
                // In layout V2 no toggle happens here. Only the product id and its price group
                // sequence are emitted, with an empty string standing in for a null sequence.
                if (productListingVM2.isLayoutV2()) {
                    productListingVM2.productIdEvents.onNext(
                        Pair(
                            productItem2!!.productId,
                            productItem2.priceGroupSequence.orEmpty()
                        )
                    )
                } else {
                    // The new state inverts the bound item's flag, not the checkbox's current
                    // checked state.
                    val newIsFavorite: Boolean = (!productItem2!!.isFavorite)
                    val list2 = productListingVM2.pendingLabels?.second
                    if (list2 != null) {
                        val value2: QueryResult =
                            list2.first { group2 -> group2.query == query2 }
                        val items2: MutableList<ProductItem2> = value2.products
                        // Unlike the root-click path, this lookup uses indexOf, so the bound item
                        // must equal an entry in the group. If it does not, no list change and no
                        // favourite call happen.
                        val indexOf2: Int = items2.indexOf(productItem2)
                        if (indexOf2 >= 0) {
                            // The item is replaced in place: removing and then inserting at the
                            // same index keeps the order, so index 2 of 5 stays index 2. The whole
                            // label list is then pushed to productsSubject before the favourite
                            // use case is called.
                            val updated: ProductItem2 = ProductItem2.copyWithFavorite(productItem2, newIsFavorite)
                            items2.removeAt(indexOf2)
                            items2.add(indexOf2, updated)
                            productListingVM2.productsSubject.onNext(list2)
                            // Adding sends the product's name, ids and repColorCode. Removing
                            // identifies the product only by l1Id, repColorCode and repL2Id.
                            if (newIsFavorite) {
                                productListingVM2.favoriteListUsecase.addFavoriteProduct(
                                    productItem2.productId,
                                    productItem2.name,
                                    productItem2.l1Id,
                                    productItem2.repColorCode,
                                    null as String?,
                                    null as String?,
                                    productItem2.repL2Id,
                                    true
                                )
                            } else {
                                productListingVM2.favoriteListUsecase.removeFavorite(
                                    CollectionProductIds(
                                        productItem2.l1Id,
                                        productItem2.repColorCode,
                                        productItem2.repL2Id
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Root view of the card, from slot 0. It carries callback1 for whole-card clicks.
     */
    val rootLayout: ConstraintLayout
    /**
     * Pending-change bits: 1 is the favourite observable, 2 productItem, 4 query, 8 viewModel, 16
     * rowIndex and 32 full invalidation. Bits 4 and 16 appear in no mask in executeBindings, so
     * query and rowIndex changes redraw nothing; they are read only in onClick. Reads and writes
     * are synchronized on this.
     */
    var mDirtyFlags: Long

    // listeners
    val callback1: ClickHandler
    val callback2: ClickHandler

    /**
     * mapBindings fills a 9-slot array from the view tree. Slot 8 is product_content_container
     * through viewIdIndexes; slots 0 to 7 are the views cast in the private constructor and init.
     */
    constructor(
        view: View,
        bindingComponent: androidx.databinding.DataBindingComponent
    ) : this(
        view, ViewDataBinding.mapBindings(
            bindingComponent,
            view, 9, null,
            viewIdIndexes
        ),
        bindingComponent
    )

    init {
        // Starts with every bit set. invalidateAll at the end of init replaces this with 32.
        mDirtyFlags = -1L
        this.chipImages.setTag(null)
        this.favoriteCheckBox.setTag(null)
        this.flagView.setTag(null)
        this.secondaryFlagView.setTag(null)
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.priceView.setTag(null)
        this.productName.setTag(null)
        this.productImage.setTag(null)
        // Tagging the root with this binding lets DataBindingUtil find the binding from the view.
        view.setTag(R.id.dataBinding, this)
        // These handler ids must match the branches in onClick. The handlers are attached to views
        // only on a pass where bit 32 is set.
        this.callback1 = ClickHandler(this, 1)
        this.callback2 = ClickHandler(this, 2)
        // Runs last, after every field is assigned, so the first executeBindings applies all
        // groups, including the click listeners.
        invalidateAll()
    }

    // binding
    public override fun executeBindings() {
        var label: String? = null
        var imageUrl: String? = null
        var s5: List<String>? = null
        var yy: List<ProductFlag2>? = null
        var currency: String? = null
        var discounted: Boolean = false
        var priceColor: Int = 0
        var isFavorite: Boolean = false
        var featureEnabled: Boolean = false
        var recommendationsEnabled: Boolean = false
        var price: Float = 0.0f
        var isLayoutV2: Boolean = false

        var dirtyFlags: Long
        // The snapshot and the clear happen under one lock. A setter that runs during binding
        // therefore leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val u_: ProductItem2? = this.productItem
        val s0_: ProductListBaseViewModel? = this.viewModel
        // 0x2b covers bits 1, 2, 8 and 32. For example, a lone viewModel change (8) enters here,
        // because the price group needs item values as well as model values.
        if ((dirtyFlags and 0x2bL) != 0L) {
            if ((dirtyFlags and 0x22L) != 0L && u_ != null) {
                imageUrl = u_.imageUrl
                s5 = u_.colorChip
                label = u_.name
            }
            // 0x2a matches productItem, viewModel or full. With only bit 8 set, the item's flags,
            // price and currency are still re-read so the price can be redrawn under the new
            // model's settings.
            val itemPriceFlags = dirtyFlags and 0x2aL
            if (itemPriceFlags != 0L) {
                if (u_ != null) {
                    yy = u_.flags
                    discounted = u_.discounted
                    currency = u_.currency
                    price = u_.price
                }
                if (itemPriceFlags != 0L) {
                    dirtyFlags = if (discounted) dirtyFlags or 128L else dirtyFlags or 64L
                }
                // Discounted items get primary_red; all others get primary_black.
                priceColor = if (discounted) ViewDataBinding.getColorFromResource(priceView, R.color.primary_red) else ViewDataBinding.getColorFromResource(
                    priceView,
                    R.color.primary_black
                )
            }
            if ((dirtyFlags and 0x23L) != 0L) {
                // Registering at local id 0 replaces any listener on the previous item's
                // observable. With a null item the registration is cleared and isFavorite stays
                // false.
                val n_: androidx.databinding.ObservableBoolean? = u_?.binding
                updateRegistration(0, n_)
                if (n_ != null) {
                    isFavorite = n_.get()
                }
            }
        }
        val priceFlags = dirtyFlags and 0x2aL
        if (priceFlags != 0L) {
            if (s0_ != null) {
                featureEnabled = s0_.featureFlagsConfiguration.isEnabled()
                recommendationsEnabled = s0_.isRecommendationsEnabled
            }
            // isLayoutV2 is read only when the model or everything changed. It is applied under
            // the same 0x28 mask, so its default false is never written on a pass where only the
            // product changed.
            isLayoutV2 = if ((dirtyFlags and 0x28L) != 0L && s0_ != null) s0_.isLayoutV2() else false
        }
        // Item-only visuals. The same flag list feeds both flag views, once as primary and once as
        // secondary.
        if ((dirtyFlags and 0x22L) != 0L) {
            chipImages.chipList = s5
            FlagView.bindFlags(flagView, yy, true, null)
            FlagView.bindFlags(secondaryFlagView, yy, false, null)
            ViewBindings.setText(productName, label)
            productImage.loadImage(imageUrl, true, ImageSlot.THUMBNAIL_SMALL, false, false, null, null)
        }
        if ((dirtyFlags and 0x23L) != 0L) {
            CheckedBindingAdapters.setChecked(favoriteCheckBox, isFavorite)
        }
        // Because only bit 32 reaches here, listeners are attached once after construction and
        // again after each invalidateAll.
        if ((dirtyFlags and 0x20L) != 0L) {
            favoriteCheckBox.setOnClickListener(this.callback2)
            rootLayout.setOnClickListener(this.callback1)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            FavoriteCheckBox.bindBffVersion2(favoriteCheckBox, isLayoutV2)
        }
        // Price and colour are redrawn when the item, the model or everything changed. The colour
        // call also weighs the feature flag, the discount and the item flags.
        if (priceFlags != 0L) {
            PriceView.updatePriceFromFloat(priceView, price, currency, false, false, recommendationsEnabled)
            PriceView.updatePriceColor(priceView, priceColor, featureEnabled, discounted, yy, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Pending bits are replaced by 32, not ORed. Every mask in executeBindings includes 32, so no
     * pending change is lost.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the favourite observable, is handled. Returning true makes the binding
     * schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeFavoriteObservable(obj as androidx.databinding.ObservableBoolean?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeFavoriteObservable(observable: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        // fieldId 0 is what a whole-value change such as ObservableBoolean.set reports. It marks
        // bit 1, which re-reads the observable and re-checks the checkbox through the 0x23 masks.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Each setter stores its value, marks its own bit and notifies property observers with its
     * numeric id before requesting a rebind.
     */
    override fun setProductItem(productItem: ProductItem2?) {
        this.productItem = productItem
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }

    override fun setViewModel(model: ProductListBaseViewModel?) {
        this.viewModel = model
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    override fun setQuery(query: String?) {
        this.query = query
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(115)
        requestRebind()
    }

    override fun setRowIndex(rowIndex: Int?) {
        this.rowIndex = rowIndex
        synchronized(this) {
            this.mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(119)
        requestRebind()
    }

    companion object {
        /**
         * Maps product_content_container to slot 8 of the mapBindings array.
         */
        val viewIdIndexes: SparseIntArray = SparseIntArray()

        init {
            viewIdIndexes.put(
                R.id.product_content_container,
                8
            )
        }
    }
}
