/*
 * Dirty bits track what needs rebinding. setViewModel sets bit 0x1, and invalidateAll, which init
 * calls, sets both bits. Each of them then asks for a rebind. executeBindings takes the bits and
 * clears them under one lock, copies the two store names, and attaches the button listeners only
 * when 0x2 is set. No field observers are registered, so a later change of prevStoreName or
 * storeName shows only after the next setViewModel or invalidateAll.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R
import events.ClickEvent
import store.PickupStoreViewModel

/**
 * Binds dialog_pickup_store_change_bottom_sheet to PickupStoreViewModel: the previous and the new
 * store names, and the cancel and continue buttons, whose taps go to the view model's close and
 * openStoreCart streams.
 */
class DialogPickupStoreChangeBottomSheetBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val prevStoreName: TextView = root.findViewById(R.id.prevStoreName)
    val storeName: TextView = root.findViewById(R.id.storeName)
    val cancelButton: Button = root.findViewById(R.id.cancelButton)
    val continueButton: Button = root.findViewById(R.id.continueButton)

    var viewModel: PickupStoreViewModel? = null
        private set

    // 0x1 view model, 0x2 full rebind
    private var dirtyFlags = 0L

    init {
        // The tag lets the binding be found again from its root view. The plain tag is cleared
        // afterwards.
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    fun setViewModel(viewModel: PickupStoreViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is not checked, so any id with a PickupStoreViewModel is accepted. A null
        // also counts as one and clears the view model, returning true.
        if (variable == null || variable is PickupStoreViewModel) {
            setViewModel(variable as PickupStoreViewModel?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags: Long
        // Reading and clearing the bits together means a setViewModel during binding leaves a new
        // pending rebind instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        // With a null model the text views keep whatever they showed before.
        if (model != null) {
            prevStoreName.text = model.prevStoreName.get()
            storeName.text = model.storeName.get()
        }
        // The listeners read the view model at click time, so they are attached once.
        if (flags and 0x2L != 0L) {
            cancelButton.setOnClickListener { viewModel?.close?.onNext(ClickEvent) }
            continueButton.setOnClickListener { viewModel?.openStoreCart?.onNext(ClickEvent) }
        }
    }

    override fun invalidateAll() {
        // 0x3 is both bits, so the first executeBindings after init also attaches the listeners.
        synchronized(this) { dirtyFlags = 0x3L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): DialogPickupStoreChangeBottomSheetBinding {
            // The layout is inflated unattached, so root is the layout's own root view; it is
            // added to parent by hand only when asked.
            val root = inflater.inflate(R.layout.dialog_pickup_store_change_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return DialogPickupStoreChangeBottomSheetBinding(root, null)
        }
    }
}
