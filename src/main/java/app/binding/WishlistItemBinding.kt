/*
 * Binds a wishlist card layout to a fixed placeholder state. The product name shows a placeholder
 * string and the message text fades in. Other texts, buttons, flags and the image are cleared or
 * hidden, the price reads zero in primary_black and the primary button is disabled. Construction
 * maps 21 view slots, clears view tags, creates six ClickHandlers and invalidates everything.
 * executeBindings snapshots and clears mDirtyFlags, ORs in derived branch bits, and applies each
 * view group only when its mask matches. Local fields 0 and 1 are registered with null
 * observables, and notifications on them arrive through onFieldChange as bits 1 and 2.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter as BindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter as ViewBindings
import app.callback.ClickHandler
import com.google.android.material.button.MaterialButton
import com.dorritor.ja.catalogue.ext.ImageSlot
import com.dorritor.ja.catalogue.ext.ViewExtensions as ViewExtensionsKt
import com.dorritor.ja.catalogue.view.widget.FavoriteButton
import com.dorritor.ja.catalogue.view.widget.FlagView
import com.dorritor.ja.catalogue.view.widget.PriceView
import com.dorritor.kr.catalogue.R
import com.dorritor.ja.catalogue.ext.ViewExtensions as DrawableUtils
import com.dorritor.ja.catalogue.ext.ViewExtensions as ImpressionTracker
import app.binding.CellFavoriteProductBinding as CardOption

/**
 * Slots 1 to 16 are passed to the base class in its parameter order. Slots 0 (root layout) and 17
 * (spacer) are taken in init. A slot holding another view type fails the cast at construction.
 */
class WishlistItemBinding private constructor(
    view: View,
    bindingComponent: androidx.databinding.DataBindingComponent,
    os: Array<Any?>
) : CardOption(
    bindingComponent,
    view,
    os[13] as Button,
    os[14] as Button,
    os[7] as TextView,
    os[3] as FavoriteButton,
    os[11] as FlagView,
    os[9] as FlagView,
    os[16] as MaterialButton,
    os[8] as LinearLayout,
    os[6] as TextView,
    os[5] as TextView,
    os[12] as TextView,
    os[15] as Button,
    os[2] as TextView,
    os[10] as PriceView,
    os[1] as ImageView,
    os[4] as TextView
),
    ClickHandler.Listener {

    override fun onClick(view: View, i: Int) {
    }

    // fields
    var mDirtyFlags = -1L
    /**
     * Root view from slot 0. Its click handler is attached with clickable set to false.
     */
    val rootLayout: LinearLayout
    /**
     * View from slot 17. It is set invisible on any pass where bit 4, 16 or 32 is set.
     */
    val spacerView: View

    // listeners
    val callback1: ClickHandler
    val callback2: ClickHandler
    val callback3: ClickHandler
    val callback4: ClickHandler
    val callback5: ClickHandler
    val callback6: ClickHandler


    /**
     * mapBindings fills 21 slots. Slots 18 to 20 come from viewIdIndexes; slots 0 to 17 are cast
     * in the private constructor and init.
     */
    constructor(
        view: View,
        bindingComponent: androidx.databinding.DataBindingComponent
    ) : this(
        view, bindingComponent,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            21,
            null,
            viewIdIndexes
        )
    ) {
    }

    init {
        this.primaryButton.tag = null
        this.secondaryButton.tag = null
        this.infoText.tag = null
        this.favoriteButton.tag = null
        this.flagView.tag = null
        this.secondaryFlagView.tag = null
        this.actionButton.tag = null
        this.labelContainer.tag = null
        this.labelText.tag = null
        this.rootLayout = os[0] as LinearLayout
        this.rootLayout.tag = null
        this.spacerView = os[17] as View
        this.spacerView.tag = null
        this.productName.tag = null
        this.statusText.tag = null
        this.linkButton.tag = null
        this.messageText.tag = null
        this.priceView.tag = null
        this.productImage.tag = null
        this.subText.tag = null
        view.setTag(R.id.dataBinding, this)
        // Handler ids do not follow the field numbering: callback1 is id 1 on the root, callback2
        // is 2 on favoriteButton, callback5 is 3 on primaryButton, callback6 is 4 on
        // secondaryButton, callback3 is 5 on linkButton and callback4 is 6 on actionButton.
        this.callback1 = ClickHandler(this, 1)
        this.callback2 = ClickHandler(this, 2)
        this.callback3 = ClickHandler(this, 5)
        this.callback4 = ClickHandler(this, 6)
        this.callback5 = ClickHandler(this, 3)
        this.callback6 = ClickHandler(this, 4)
        // Replaces the initial -1 with bit 32, so the first pass applies every group.
        invalidateAll()
    }

    // binding
    public override fun executeBindings() {
        // Snapshot and reset the pending dirty flags
        var dirtyFlags: Long
        // In this class, only invalidateAll (32) and the two observable handlers (1 and 2) write
        // non-zero bits into mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var placeholderShown = true
        val startDrawableRes: Int
        val isPlaceholder: Boolean
        val warningErrorColor: Int
        // 0x34 is bits 4, 16 and 32, and 0x24 narrows that to 4 and 32. On a full pass both match,
        // so isPlaceholder is true and warningErrorColor resolves to primary_black.
        if ((dirtyFlags and 0x34L) != 0L) {
            val placeholderFlags = dirtyFlags and 0x24L
            if (placeholderFlags != 0L) {
                if (placeholderFlags != 0L) {
                    // The high bits ORed here and in the following branches record which branches
                    // were taken. Only the wide masks further down test them.
                    dirtyFlags = dirtyFlags or 0x400000000000L
                }
                if ((dirtyFlags and 0x24L) != 0L) {
                    dirtyFlags = dirtyFlags or 0x40L or 0x400000L
                }
                if ((dirtyFlags and 0x24L) != 0L) {
                    dirtyFlags = dirtyFlags or 0x100000000L
                }
                if ((dirtyFlags and 0x24L) != 0L) {
                    dirtyFlags = dirtyFlags or 0x10000000000L
                }
                if ((dirtyFlags and 0x24L) != 0L) {
                    dirtyFlags = dirtyFlags or 0x4000000L
                }
                // safeUnbox of a null Integer yields 0, so statusText gets no start drawable.
                startDrawableRes = ViewDataBinding.safeUnbox(null as Int?)
                if ((dirtyFlags and 0x24L) != 0L) {
                    dirtyFlags = dirtyFlags or 0x20000000L
                }
                isPlaceholder = true
            } else {
                startDrawableRes = 0
                isPlaceholder = false
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                dirtyFlags = dirtyFlags or 0x40000L
            }
            warningErrorColor = ViewDataBinding.getColorFromResource(priceView, R.color.primary_black)
            if ((dirtyFlags and 0x34L) != 0L) {
                dirtyFlags = dirtyFlags or 0x800000000L
            }
        } else {
            startDrawableRes = 0
            warningErrorColor = 0
            isPlaceholder = false
        }
        val invisibleForDisabledMainCategory: Boolean
        // 0x37 is bits 1, 2, 4, 16 and 32.
        if ((dirtyFlags and 0x37L) != 0L) {
            val firstFieldFlags = dirtyFlags and 0x35L
            if (firstFieldFlags != 0L) {
                // Registering local field 0 with null drops any listener on an observable
                // registered earlier. Local field 1 is treated the same way below.
                updateRegistration(0, null as androidx.databinding.ObservableBoolean?)
                if (firstFieldFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
            // This is true whenever bit 4, 16 or 32 is set, for example on every full pass, and it
            // makes spacerView invisible.
            invisibleForDisabledMainCategory = (dirtyFlags and 0x34L) != 0L
            val secondFieldFlags = dirtyFlags and 0x36L
            if (secondFieldFlags != 0L) {
                updateRegistration(1, null as androidx.databinding.ObservableBoolean?)
                if (secondFieldFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x8000000000L
                }
            }
        } else {
            invisibleForDisabledMainCategory = false
        }
        val fallbackShown: Boolean
        // fallbackShown is true only when derived bit 0x10000000 is set. On a full pass the bits
        // ORed above do not include it, so it is false.
        if ((dirtyFlags and 0x828218802040L) != 0L && (dirtyFlags and 0x820218800040L) != 0L) {
            fallbackShown = (dirtyFlags and 0x10000000L) != 0L
            if ((dirtyFlags and 0x820208000000L) != 0L && (dirtyFlags and 0x34L) != 0L) {
                dirtyFlags = dirtyFlags or 0x800000000L
            }
        } else {
            fallbackShown = false
        }
        val placeholderStateFlags = dirtyFlags and 0x24L
        if (placeholderStateFlags != 0L) {
            // isPlaceholder is true whenever 0x24 matches, so on these passes placeholderShown
            // keeps its initial true.
            if (!isPlaceholder) {
                placeholderShown = fallbackShown
            }
            if (placeholderStateFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x1000000000000L
            }
            if ((dirtyFlags and 0x24L) != 0L) {
                dirtyFlags = dirtyFlags or 0x10000L
            }
            if ((dirtyFlags and 0x24L) != 0L) {
                dirtyFlags = dirtyFlags or (if (placeholderShown) 0x2000000L else 0x1000000L)
            }
            if ((dirtyFlags and 0x24L) != 0L) {
                dirtyFlags = dirtyFlags or 0x100000000000L
            }
            if ((dirtyFlags and 0x24L) != 0L) {
                dirtyFlags = dirtyFlags or 0x1000000000L
            }
            if ((dirtyFlags and 0x24L) != 0L) {
                dirtyFlags = dirtyFlags or 0x400L
            }
        } else {
            // With neither bit 4 nor bit 32 set, no view that reads placeholderShown is updated,
            // because the drawable and the placeholder group also use 0x24.
            placeholderShown = false
        }
        val actionFlags = dirtyFlags and 0x35L
        if (actionFlags != 0L && actionFlags != 0L) {
            dirtyFlags = dirtyFlags or 0x100000L
        }
        if ((dirtyFlags and 0x2202001220800L) != 0L && (dirtyFlags and 0x202001220800L) != 0L && (dirtyFlags and 0x200000L) != 0L && (dirtyFlags and 0x34L) != 0L) {
            dirtyFlags = dirtyFlags or 0x800000000L
        }
        val imageFlags = dirtyFlags and 0x24L
        val placeholderDrawable: Drawable?
        if (imageFlags != 0L) {
            if (imageFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (placeholderShown) 0x80000000000L else 0x40000000000L)
            }
            // DrawableUtils, ImpressionTracker and ViewExtensionsKt are aliases of the same
            // ViewExtensions import. Since placeholderShown is true whenever this branch runs,
            // ic_place_holder is the drawable picked.
            placeholderDrawable = DrawableUtils.getDrawable(
                productImage.getContext(),
                if (placeholderShown) R.drawable.ic_place_holder else R.drawable.ic_noimage_wishlist
            )
        } else {
            placeholderDrawable = null
        }
        val visibilityFlags = dirtyFlags and 0x35L
        if (visibilityFlags != 0L && visibilityFlags != 0L) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            if ((dirtyFlags and 0x24L) != 0L) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                dirtyFlags = dirtyFlags or 0x40000000L
            }
        }
        val placeholderTextFlags = 0x24L and dirtyFlags
        // The placeholder name string is looked up only on passes that apply the placeholder
        // group.
        val productNamePlaceholder: String? = if (placeholderTextFlags != 0L)
            productName.getResources().getString(R.string.text_product_name_place_holder) else null
        val priceFlags = 0x34L and dirtyFlags
        // Only bit 32 attaches the click handlers, so they are set once after construction and
        // again after each invalidateAll.
        if ((0x20L and dirtyFlags) != 0L) {
            ImpressionTracker.bindClick(primaryButton, callback5)
            secondaryButton.setOnClickListener(callback6)
            ImpressionTracker.bindClick(favoriteButton, callback2)
            actionButton.setOnClickListener(callback4)
            linkButton.setOnClickListener(callback3)
        }
        // 0x36 is bits 2, 4, 16 and 32. A notification on local field 1 (bit 2) only disables
        // primaryButton again.
        if ((dirtyFlags and 0x36L) != 0L) {
            primaryButton.setEnabled(false)
        }
        // Placeholder group, applied on bit 4 or 32. Every view here is hidden or cleared, except
        // productName, which gets the placeholder text, and messageText, which fades in because
        // placeholderShown is true.
        if (placeholderTextFlags != 0L) {
            ViewExtensionsKt.fadeVisibility(primaryButton, false, null, null)
            ViewExtensionsKt.fadeVisibility(secondaryButton, false, null, null)
            ViewBindings.setText(infoText, null)
            ViewExtensionsKt.fadeVisibility(infoText, false, null, null)
            favoriteButton.favorite = false
            FlagView.bindFlags(flagView, null, true, null)
            FlagView.bindFlags(secondaryFlagView, null, false, null)
            ViewExtensionsKt.fadeVisibility(labelContainer, false, null, null)
            ViewBindings.setText(labelText, null)
            ViewExtensionsKt.fadeVisibility(labelText, false, null, null)
            // setOnClick attaches callback1 and then sets the root's clickable state to false.
            BindingAdapters.setOnClick(rootLayout, callback1, false)
            ViewBindings.setText(productName, productNamePlaceholder)
            ViewBindings.setText(statusText, null)
            statusText.setCompoundDrawablesWithIntrinsicBounds(startDrawableRes, 0, 0, 0)
            ViewExtensionsKt.fadeVisibility(statusText, false, null, null)
            ViewExtensionsKt.fadeVisibility(linkButton, false, null, null)
            ViewExtensionsKt.fadeVisibility(messageText, placeholderShown, null, null)

            // With a null URL the image view gets placeholderDrawable, and the view is then faded
            // out.
            ViewExtensionsKt.loadImage(productImage, null as String?, false, ImageSlot.THUMBNAIL, false, false, placeholderDrawable, null)
            ViewExtensionsKt.fadeVisibility(productImage, false, null, null)
        }
        // 0x35 is bits 1, 4, 16 and 32. A notification on local field 0 (bit 1) only hides
        // actionButton again.
        if ((dirtyFlags and 0x35L) != 0L) {
            ViewExtensionsKt.fadeVisibility(actionButton, false, null, null)
        }
        // On bit 4, 16 or 32, the spacer is hidden, the price is set to zero with no currency in
        // black and subText is faded out.
        if (priceFlags != 0L) {
            ViewExtensionsKt.setInvisible(spacerView, invisibleForDisabledMainCategory)
            PriceView.updatePriceFromFloat(priceView, 0.0f, null, false, false, false)
            PriceView.updatePriceColor(priceView, warningErrorColor, false, false, null, null)
            ViewExtensionsKt.fadeVisibility(subText, false, null, null)
        }
        // subText's text is cleared on bit 8 or 32; its visibility is handled in the priceFlags
        // group.
        if ((dirtyFlags and 0x28L) != 0L) {
            ViewBindings.setText(subText, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Pending bits are replaced, not ORed. Every mask that applies views in executeBindings
     * includes 32, so nothing pending is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Local field 0 maps to bit 1 and local field 1 to bit 2. Any other field returns false, which
     * schedules no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeActionVisible(obj as androidx.databinding.ObservableBoolean?,
                fieldId
            )
            1 -> return onChangePrimaryEnabled(obj as androidx.databinding.ObservableBoolean?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeActionVisible(
        observable: androidx.databinding.ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Only the whole-value notification (fieldId 0) marks bit 1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags =
                    mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangePrimaryEnabled(
        observable: androidx.databinding.ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // As for local field 0, only fieldId 0 counts here, and it marks bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags =
                    mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    companion object {
        val viewIdIndexes: SparseIntArray = SparseIntArray()

        init {
            // Puts guideline, li1d and li1d_colon in slots 18 to 20 of the mapBindings array. No
            // field is cast from these slots.
            viewIdIndexes.put(
                R.id.guideline,
                18
            )
            viewIdIndexes.put(
                R.id.li1d,
                19
            )
            viewIdIndexes.put(
                R.id.li1d_colon,
                20
            )
        }
    }
}
