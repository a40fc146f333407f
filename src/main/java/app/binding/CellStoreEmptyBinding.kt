package app.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/**
 * Binds cell_store_empty, the "no store found" cell of the store lists: no variables; `view` is
 * the cell's root, which the list stretches to the screen bottom, and `content` the message
 * block whose height decides how far.
 */
class CellStoreEmptyBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val view: View = root
    val content: View = root.findViewById(R.id.content)

    // 0x1 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }
}
