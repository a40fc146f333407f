/*
 * Binds a section header of the account menu with a single input, enabled. Its setter calls
 * invalidateAll, which sets the one dirty bit and requests a rebind, and executeBindings copies
 * the flag onto the header view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/**
 * Binds cell_account_menu_section_header: the header of a section of the account menu, shown
 * enabled for the logged-in section and disabled for the logged-out one.
 */
class CellAccountMenuSectionHeaderBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val header: TextView = root.findViewById(R.id.account_menu_section_header)

    var enabled: Boolean = false
        set(value) { field = value; invalidateAll() }

    // 0x1 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        // Starting with the dirty bit set makes the first pass apply the default. A header whose
        // enabled is never set therefore still ends up disabled.
        invalidateAll()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        // Only the view's enabled state is set; the header's text comes from the layout.
        header.isEnabled = enabled
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CellAccountMenuSectionHeaderBinding {
            val root = inflater.inflate(R.layout.cell_account_menu_section_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return CellAccountMenuSectionHeaderBinding(root, null)
        }
    }
}
