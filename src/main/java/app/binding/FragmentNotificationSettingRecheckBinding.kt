/*
 * Wraps the inflated recheck layout and exposes its one button; with no layout variables, the
 * binding keeps only a one-bit dirty flag that construction sets and a rebind clears without
 * touching any view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R

/**
 * Binds fragment_notification_setting_recheck: no variables, just the `button` that leads to the
 * system notification settings.
 */
class FragmentNotificationSettingRecheckBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val button: Button = root.findViewById(R.id.button)

    // 0x1 full rebind
    private var dirtyFlags = 0L

    /**
     * Runs after dirtyFlags is initialized, so the 0x1 that invalidateAll sets is not reset to
     * zero by the field's own initializer.
     */
    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Clearing the flag is the whole rebind; hasPendingBindings stays true from invalidateAll
     * until this runs.
     */
    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): FragmentNotificationSettingRecheckBinding {
            val root = inflater.inflate(R.layout.fragment_notification_setting_recheck, parent, false)
            // Inflation never attaches, so the returned view is the layout root itself; it is
            // added only when asked and a parent exists.
            if (attachToParent) parent?.addView(root)
            return FragmentNotificationSettingRecheckBinding(root, null)
        }
    }
}
