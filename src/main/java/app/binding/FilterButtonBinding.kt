/*
 * Binds a filter button to a product-list view model, so that the button is enabled and clickable
 * only while the view model's isOnlineAvailable observable is false or missing. Setters and the
 * observable callback OR bits into dirtyFlags under a lock and request a rebind. executeBindings
 * later takes and clears those bits and updates the button. A tap goes through clickHandler to
 * onClick, which sends a trigger and then the current filterSectionType to the view model's event
 * streams.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter as ViewBindings
import app.callback.ClickHandler
import app.config.InstanceHolder as Trigger
import app.filter.section.FilterGroup
import app.productlist2.ProductListBaseViewModel
import com.dorritor.kr.catalogue.R

class FilterButtonBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : BaseFilterButtonBinding(bindingComponent, root, bindings[0] as TextView?), ClickHandler.Listener {

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    val clickHandler: ClickHandler
    /**
     * Bits: 1 isOnlineAvailable changed, 2 filterSectionType set, 4 view model set, 8 full
     * invalidate. The field starts with every bit set until init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    override fun setViewModel(viewModel: ProductListBaseViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(78)
        requestRebind()
    }

    override fun setFilterSectionType(filterSectionType: FilterGroup?) {
        this.filterSectionType = filterSectionType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(150)
        requestRebind()
    }

    /**
     * Dispatches on the value's type and ignores variableId; a null value or any other type
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variable) {
            is ProductListBaseViewModel -> setViewModel(variable)
            is FilterGroup -> setFilterSectionType(variable)
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and schedules another pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        var vMViewWithClickableBoolean = false
        // Mask 0xd is bits 8, 4 and 1, so setting only filterSectionType (bit 2) leaves the button
        // untouched. For example, a flag that reads true disables the button and passes false as
        // the clickable argument.
        if (dirtyFlags and 0xdL != 0L) {

            // read viewModel.isOnlineAvailable
            val booleanViewModelBOnlineAvailablegetNot = viewModel?.isOnlineAvailable
            // Registering the observable as local field 0 routes its later changes to
            // onFieldChange, which sets bit 1.
            updateRegistration(0, booleanViewModelBOnlineAvailablegetNot)

            vMViewWithClickableBoolean = booleanViewModelBOnlineAvailablegetNot?.get() ?: false

            // the button is enabled and clickable only while the flag is off
            vMViewWithClickableBoolean = !vMViewWithClickableBoolean
        }
        if (dirtyFlags and 0xdL != 0L) {

            button.setEnabled(vMViewWithClickableBoolean)

            ViewBindings.setOnClick(this.button, clickHandler, vMViewWithClickableBoolean)

        }
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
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
    override fun onClick(view: View, sourceId: Int) {
        val section = filterSectionType

        val ViewModel = viewModel
        if (ViewModel != null) {
            ViewModel.sortSelectEvents.onNext(Trigger)
            // filterSectionType must be set before any tap made while a view model is present,
            // because it is asserted non-null here; sortSelectEvents always fires before
            // filterEvents.
            ViewModel.filterEvents.onNext(section!!)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsOnlineAvailable(`object`, fieldId)
        }
        return false
    }
    private fun onChangeViewModelIsOnlineAvailable(`object`: Any?, fieldId: Int): Boolean {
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

    init {
        this.button.setTag(null)
        root.setTag(R.id.dataBinding, this)
        clickHandler = ClickHandler(this,1)
        // Sets bit 8, so the first executeBindings passes the 0xd mask and binds the button.
        invalidateAll()
    }
}
