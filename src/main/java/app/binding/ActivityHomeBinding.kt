/*
 * Forwards the home view model to the included bottom navigation binding. It keeps one dirty bit
 * for the view model and leaves the rest of the pending state to the child binding.
 */
package app.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.home2.HomeNavViewModel
import binding.LayoutBottomNavigationBinding
import bindings.HomeBinding
import com.dorritor.kr.catalogue.R

/**
 * Binds activity_home: hands the view model on to the bottom navigation it includes.
 */
class ActivityHomeBinding(root: View, bindingComponent: DataBindingComponent?) :
    HomeBinding(
        bindingComponent, root, 0,
        root.findViewById(R.id.home_container),
        root.findViewById(R.id.snackbar_container),
        LayoutBottomNavigationBinding(root.findViewById(R.id.layout_bottom_navigation), bindingComponent)
    ) {

    // 0x1 viewModel
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun setViewModel(viewModel: HomeNavViewModel?) {
        mViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The check against HomeNavViewModel? also matches null, so a null variable is accepted,
        // clears the view model and returns true whatever the variable id.
        if (variable is HomeNavViewModel?) {
            setViewModel(variable)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a setViewModel call that races
        // with the rebind sets its bit again for the next pass instead of being lost.
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        if (flags and 0x1L != 0L) {
            layoutBottomNavigation.setViewModel(mViewModel)
        }
        executeBindingsOn(layoutBottomNavigation)
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        layoutBottomNavigation.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean =
        synchronized(this) { dirtyFlags != 0L } || layoutBottomNavigation.hasPendingBindings()
}
