/*
 * Binds a wishlist product cell: a color chip image and a color text, which is either the raw
 * color or a formatted line with gender, size and pld. It also shows a color-text icon and a
 * remove button, and exactly one of the two is visible. An included loading layout is held as a
 * contained binding, which is invalidated, queried and rebound together with this one. Setters and
 * the item's colorTextVisible observable set dirty bits under a lock; executeBindings derives
 * extra local bits from isRepresentative to decide which text fields to read. Taps on the icon and
 * on the remove button reach onClick as source ids 1 and 2.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.adapters.TextViewBindingAdapter as BindingAdapters
import app.callback.ClickHandler
import app.favorites2.FavoriteActionMenuViewModel
import app.favorites2.FavoriteProductItem
import com.dorritor.ja.catalogue.ext.ViewExtensions
import androidx.databinding.ViewDataBinding as GalleryAdapter
import com.dorritor.kr.catalogue.R

class WishlistCellBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : BaseWishlistCellBinding(

    bindingComponent, root,
    bindings[1] as ImageView?, bindings[3] as ImageView
    ,bindings[5] as GalleryAdapter , bindings[4] as ImageView,  bindings[2] as TextView)

    , ClickHandler.Listener {

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))

    // fields
    var dirtyFlags: Long = -1L
    val firstClickHandler: ClickHandler
    val secondClickHandler: ClickHandler

    init {
        // Makes the included loading layout's binding a child of this binding.
        setContainedBinding(loadingBinding)
        colorChipImage?.tag = null
        colorTextIcon.tag = null
        (bindings[0] as FrameLayout).tag = null
        removeButton.tag = null
        colorTextView.tag = null
        root.setTag(R.id.dataBinding, this)

        // firstClickHandler (source 2) goes on the remove button and secondClickHandler (source 1)
        // on the color-text icon.
        firstClickHandler = ClickHandler(this,2)
        secondClickHandler = ClickHandler(this,1)
        invalidateAll()
    }

    fun onRecycled() {}

    override fun setItem(item: FavoriteProductItem?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(74)
        requestRebind()
    }
    override fun setViewModel(viewModel: FavoriteActionMenuViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(160)
        requestRebind()
    }

    /**
     * Bits: 0x01 loading binding changed, 0x02 colorTextVisible changed, 0x04 item set, 0x08 view
     * model set, 0x20 full invalidate. Bits 0x08 and 0x01 are in no mask: the view model is read
     * only in onClick, and the loading binding is handled at the end of every pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var isRepresentative = false
        var strImageChipVM: String? = null
        var pld: String? = null
        var size: String? = null
        var genderName: String? = null
        var colorText: String? = null
        var representativeTextAndroidTextStringColorTextcolorText: String? = null
        var colorTextCenter: String? = null
        var colorTextVisibleValue : Int = View.VISIBLE
        var colorTextIconValue : Int = View.VISIBLE

        val item = item

        if (dirtyFlags and 0x26L != 0L) {
            // Item fields are read only when the item is set or everything is invalidated; a
            // colorTextVisible change alone (0x02) leaves the text untouched.
            if (dirtyFlags and 0x24L != 0L) {


                if (item != null) {
                    // read item.isRepresentative
                    isRepresentative = item.isRepresentative
                    // read item.colorChip
                    strImageChipVM = item.colorChip
                }
                if (dirtyFlags and 0x24L != 0L) {
                    if (isRepresentative) {
                        // isRepresentative picks local bit 0x800 (raw color text) or 0x400
                        // (formatted text); with a null item it is false, so 0x400 is chosen.
                        dirtyFlags = dirtyFlags or 0x800L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
            }
            // read item.colorTextVisible
            val colorTextVisible = item?.colorTextVisible
            // Local field 1; later changes set bit 0x02 through onChangeItemColorTextVisible.
            updateRegistration(1, colorTextVisible)
            val booleanOColorTextVisibleObservableFieldBoolean = colorTextVisible?.get() ?: false

            if (dirtyFlags and 0x26L != 0L) {
                if (booleanOColorTextVisibleObservableFieldBoolean) { // 텍스트 보일때
                    dirtyFlags = dirtyFlags or 0x80L
                } else {  // 텍스트 안보일때
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            if (dirtyFlags and 0x26L != 0L) {
                // For example, colorTextVisible true makes the icon INVISIBLE and the remove
                // button VISIBLE; false or a null item gives the reverse.
                colorTextVisibleValue = if (booleanOColorTextVisibleObservableFieldBoolean) { // 텍스트 보일때
                   View.INVISIBLE
                } else {  // 텍스트 안보일때
                    View.VISIBLE
                }
            }
            if (dirtyFlags and 0x26L != 0L) {
                if (!booleanOColorTextVisibleObservableFieldBoolean) { // 텍스트 안보일때
                    dirtyFlags = dirtyFlags or 0x200L
                } else {  // 텍스트 보일때
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if (dirtyFlags and 0x26L != 0L) {
                colorTextIconValue = if (!booleanOColorTextVisibleObservableFieldBoolean) { // 텍스트 안보일때
                    View.INVISIBLE
                } else{   // 텍스트 보일때
                    View.VISIBLE
                }
            }
        }

        // These fields feed only the formatted text, so they are read only in the
        // non-representative case.
        if (dirtyFlags and 0x400L != 0L && item != null){
                pld = item.pld
                size = item.size
                genderName = item.genderName
        }

        if (dirtyFlags and 0xC00L != 0L){
            colorText = item?.colorText
            if(dirtyFlags and 0x400L != 0L){
                val resources = this.colorTextView.getResources()
                // Formats colorText, genderName, size and pld in that argument order; nulls from
                // an unset item are passed through as they are.
                representativeTextAndroidTextStringColorTextcolorText = resources.getString(
                    R.string.wishlist_cell_product_color_age,
                    colorText, genderName, size, pld )
            }
        }
        if (dirtyFlags and 0x24L != 0L) {
            // For example, a representative item shows its colorText unchanged, while any other
            // item shows the formatted line.
            colorTextCenter =     if (isRepresentative){
                colorText
            }else{
                representativeTextAndroidTextStringColorTextcolorText
            }
        }
        if (dirtyFlags and 0x24L != 0L) {
            ViewExtensions.loadImage(this.colorChipImage, strImageChipVM, false, null, false, false, null, null)
            BindingAdapters.setText(this.colorTextView, colorTextCenter)
        }
        // Listeners are attached only on a full invalidate, which init triggers.
        if ( dirtyFlags and 0x20L != 0L) {
            this.colorTextIcon.setOnClickListener(secondClickHandler)
            this.removeButton.setOnClickListener(firstClickHandler)
        }
        if ( dirtyFlags and 0x26L != 0L) {
            this.colorTextIcon.visibility = colorTextVisibleValue
            this.removeButton.visibility = colorTextIconValue
        }
        // Runs the loading binding's own pending bindings after this binding's, on every pass.
        executeBindingsOn(loadingBinding)




    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        // The loading binding is invalidated as well, so the first pass binds both.
        loadingBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the loading binding counts as pending for this cell.
        return loadingBinding.hasPendingBindings()
    }
    override fun onClick(view: View, sourceId: Int) {
        when(sourceId){

            // Id 1 is the color-text icon. Item must be set whenever the view model is, or item!!
            // throws. The tap makes the color chip visible, resets the action menu to EMPTY, then
            // sends a tracking event with the product id.
            1 -> {
                val item = item
                viewModel?.apply {
                    item!!.colorChipVisible.set(true)
                    applyStatus(FavoriteActionMenuViewModel.ActionMenuStatus.EMPTY)
                    sendTrackingEvent("APPPRODUCT","wishlistremove_op", item.collectionProductIds.productId)

                }
            }
            2 -> {
                viewModel?.apply {

                }
            }
        }
    }

    /**
     * Local field 1 is colorTextVisible and local field 0 is the loading binding; each handler
     * marks its bit only for fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {

        when(localFieldId){
            1 -> return onChangeItemColorTextVisible(`object`, fieldId)
            0 -> return onChangeMLoadingBinding(`object`, fieldId)
        }
        return false
    }
    private fun onChangeItemColorTextVisible(`object`: Any?, fieldId:Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x02L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeMLoadingBinding(`object`: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x01L
                }
                return true
            }
        }
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts = IncludedLayouts(7)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {

            // Declares that the view in slot 0 holds the cell_favorite_action_menu_loading
            // include, whose binding fills slot 5; the size 7 matches the seven mapped slots.
            sIncludes.setIncludes(0, arrayOf("cell_favorite_action_menu_loading"),
                intArrayOf(5), intArrayOf(R.layout.cell_favorite_action_menu_loading))

            sViewsWithIds = SparseIntArray()
            // itemRootView fills slot 6.
            sViewsWithIds.put(R.id.itemRootView, 6)

        }
    }
}
