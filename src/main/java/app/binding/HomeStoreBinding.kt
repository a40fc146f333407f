/*
 * Binds one personalized store cell of the home screen: a store name, an image, a title and a
 * button whose text depends on whether the data has a valid store. Setting data or invalidating
 * all sets dirty bits, and executeBindings then fades the title, image and name and picks the
 * button text. The view model is read only when a click arrives. Taps on the title and on the
 * button go through two ClickHandlers with source ids 1 and 2, and onClick turns each into either
 * a scroll trigger or a FilterParams event.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as BindingAdapters
import app.callback.ClickHandler
import app.config.InstanceHolder as Trigger
import app.filter.FilterParams
import app.home3.HomeCellFactory.PersonalizedStoreItemData
import com.dorritor.ja.catalogue.ext.ViewExtensions
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R

class HomeStoreBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) 
    : BaseHomeStoreBinding(bindingComponent, root, bindings[2] as TextView?,bindings[3] as ImageView?, bindings[1] as TextView?), ClickHandler.Listener {

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    /**
     * Bits: 1 view model set, 2 data set, 4 full invalidate. The field starts all-ones until init
     * calls invalidateAll, which replaces it with 4.
     */
    var dirtyFlags: Long = -1L

    override fun setData(data: PersonalizedStoreItemData?) {
        this.data = data
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    override fun setViewModel(vm: HomeViewModel?) {
        this.viewModel = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(156)
        requestRebind()
    }

    /**
     * Chooses the setter by runtime type and ignores variableId; null or an unknown type returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variable) {
            is PersonalizedStoreItemData -> setData(variable)
            is HomeViewModel -> setViewModel(variable)
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val stringStoreNameTextandroidTextStringImage = data
        var stringStoreNameText: String? = null
        var booleanSpaceTitle: Boolean = false
        val stringStoreBtnText: String?
        var booleanspaceImage: Boolean = false
        var booleanspaceName: Boolean = false
        // Mask 0x6 covers data and invalidate, so setting only the view model (bit 1) rebinds
        // nothing. With null data every flag stays false and the name stays null, so
        // fadeVisibility gets false for all three views and the button shows the select-store
        // text.
        if (dirtyFlags and 0x6L != 0L) {

            if (stringStoreNameTextandroidTextStringImage != null) {
                // read dto.hasValidStore
                booleanSpaceTitle = stringStoreNameTextandroidTextStringImage.hasValidStore
                // read dto.storeName
                stringStoreNameText = stringStoreNameTextandroidTextStringImage.storeName
                // read dto.hasValidStore
                booleanspaceImage = stringStoreNameTextandroidTextStringImage.hasValidStore
                // read dto.hasValidStore
                booleanspaceName = stringStoreNameTextandroidTextStringImage.hasValidStore
            }
            if (dirtyFlags and 0x6L != 0L) {
                if (booleanSpaceTitle) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }

            this.storeButton.resources.apply {
                // A valid store picks the view-more-by-store text; otherwise the select-store text
                // is used.
                stringStoreBtnText = getString(if (booleanSpaceTitle) R.string.text_personalization_frequently_visited_store_view_more_recommended_by_store
                         else R.string.text_search_filter_select_store)
            }

        } else {
            stringStoreBtnText = null
        }

        // Listeners are attached only on a full invalidate, which init triggers.
        if (dirtyFlags and 0x4L != 0L) {
            this.storeButton.setOnClickListener(secondClickHandler)
            this.titleText.setOnClickListener(firstClickHandler)
        }

        if ( dirtyFlags and 0x6L != 0L) {
            ViewExtensions.fadeVisibility(this.titleText, booleanSpaceTitle, null, null)
            BindingAdapters.setText(this.storeButton, stringStoreBtnText)
            ViewExtensions.fadeVisibility(this.storeImage, booleanspaceImage, null, null)
            BindingAdapters.setText(this.storeNameText, stringStoreNameText)
            ViewExtensions.fadeVisibility(this.storeNameText, booleanspaceName, null, null)
        }

    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * No observable is registered in executeBindings, so no field change ever needs handling here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * Source 1 comes from the title text and only requests a scroll; source 2 comes from the store
     * button.
     */
    override fun onClick(view: View, sourceId: Int) {

        when(sourceId){
            1 -> viewModel?.scrollSubject?.onNext(Trigger)
            2 -> {
                val viewModel = viewModel
                data?.let {
                    // With a valid store and a view model, a FilterParams goes to sortSubject,
                    // built from the store id, the lowercased pending location, the style ids and
                    // the fetch flag; a missing id or location becomes an empty string. Without a
                    // valid store the tap falls back to a scroll trigger, and with null data
                    // nothing happens.
                    if(it.hasValidStore){
                        if (viewModel != null) {
                            viewModel.sortSubject.onNext(
                                FilterParams(
                                    it.storeId ?: "",
                                    viewModel.pendingLocation?.lowercase() ?: "",
                                    viewModel.styleIds, viewModel.isFetchFlag))
                        }
                    }else{
                        viewModel?.scrollSubject?.onNext(Trigger)
                    }


                }

            }

        }
    }

    val firstClickHandler: ClickHandler
    val secondClickHandler: ClickHandler
    val storeButton: Button
    init {
        this.titleText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        // Slot 4 of the mapped views is the store button; slot 0 is the ConstraintLayout root.
        this.storeButton = bindings[4] as Button

        this.storeButton.setTag(null)
        this.storeImage.setTag(null)
        this.storeNameText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        firstClickHandler = ClickHandler(this,1)
        // These source ids must match the cases in onClick.
        secondClickHandler = ClickHandler(this,2)

        invalidateAll()
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Maps view ids to slots 5 to 7 of the eight-slot bindings array, which mapBindings
            // fills from these ids.
            sViewsWithIds = SparseIntArray()

            sViewsWithIds.put(com.appsflyer.R.id.title, 5)
            sViewsWithIds.put(R.id.description, 6)
            sViewsWithIds.put(R.id.barrier, 7)

        }
    }


}
