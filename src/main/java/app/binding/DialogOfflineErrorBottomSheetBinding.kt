/*
 * Binds the offline error sheet with two flag bits. Bit 0x2, set by invalidateAll from the
 * constructor, makes the next executeBindings attach the button's click listener. Bit 0x1, set by
 * setViewModel, only marks a pending binding. The listener reads viewModel when tapped, so a new
 * model needs no new listener. For example, after setViewModel the flags are 0x1, and 0x1 and 0x2
 * is 0, so the pass only clears them.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.config.InstanceHolder
import app.storeselect.OfflineErrorViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binds dialog_offline_error_bottom_sheet: the `message` text and the `button`, whose tap sends an
 * event to the bound OfflineErrorViewModel (read at click time).
 */
class DialogOfflineErrorBottomSheetBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val message: TextView = root.findViewById(R.id.message)
    val button: Button = root.findViewById(R.id.button)

    var viewModel: OfflineErrorViewModel? = null
        private set

    // 0x1 view model, 0x2 full rebind
    private var dirtyFlags = 0L

    init {
        // Tags the root with this binding and clears the tag that inflation left on it.
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    fun setViewModel(viewModel: OfflineErrorViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is accepted. Null clears the view model, and a value of another type
        // returns false.
        if (variable == null || variable is OfflineErrorViewModel) {
            setViewModel(variable as OfflineErrorViewModel?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        // The listener reads the view model at click time, so it is attached once.
        if (flags and 0x2L != 0L) {
            // With no view model bound, or with null events, the tap does nothing.
            button.setOnClickListener { viewModel?.events?.onNext(InstanceHolder) }
        }
    }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x2L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): DialogOfflineErrorBottomSheetBinding {
            // The view is inflated without attaching and then added to the parent by hand, so root
            // is always the inflated view and never the parent.
            val root = inflater.inflate(R.layout.dialog_offline_error_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return DialogOfflineErrorBottomSheetBinding(root, null)
        }
    }
}
