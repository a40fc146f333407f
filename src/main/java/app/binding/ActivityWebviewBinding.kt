/*
 * Keeps one dirty bit for a layout with nothing to bind, so executeBindings only clears it and
 * hasPendingBindings is true just between invalidateAll and the next pass.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import com.dorritor.kr.catalogue.R

/**
 * Binds activity_webview: no variables, just the FrameLayout `container` that WebViewActivity
 * hosts its fragments in.
 */
class ActivityWebviewBinding(root: View, bindingComponent: DataBindingComponent?) :
    ContainerBinding(bindingComponent, root, root.findViewById<FrameLayout>(R.id.container)) {

    // 0x1 full rebind
    private var dirtyFlags = 0L

    init {
        // The dataBinding tag lets the library return this binding for the root view; the plain
        // layout tag is cleared next.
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
