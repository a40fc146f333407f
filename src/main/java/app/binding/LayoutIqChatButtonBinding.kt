/*
 * Binds the floating chat button layout, exposing its one image view and binding no variables. On
 * creation it stores itself under the root's dataBinding tag and invalidates, so one rebind is
 * pending until executeBindings sets the flag back to 0.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/**
 * Binds layout_iq_chat_button, the floating IQ chat button that web pages include: no variables,
 * just the `iqChatButton` image.
 */
class LayoutIqChatButtonBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val iqChatButton: ImageView = root.findViewById(R.id.iqChatButton)

    // 0x1 full rebind
    private var dirtyFlags = 0L

    /**
     * Runs after the property initializers, so dirtyFlags is already 0 when invalidateAll sets it
     * to 0x1.
     */
    init {
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Returning false means no variable of this layout matches, whatever id is passed.
     */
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
