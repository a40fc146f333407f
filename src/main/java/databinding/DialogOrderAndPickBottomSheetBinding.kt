/*
 * Keeps the views of the order-and-pick bottom sheet filled from an OrderPickViewModel.
 * setViewModel and invalidateAll mark dirtyFlags and request a rebind. executeBindings then takes
 * and clears the flags and rewrites the three texts from the model. Only on a full rebind does it
 * also attach the button listeners.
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
import pickup.OrderPickViewModel

/**
 * Binds dialog_order_and_pick_bottom_sheet to OrderPickViewModel: the store name, order number
 * and pickup due date texts, and the two buttons, whose taps go to the view model's primary
 * (close) and secondary (pick up) click streams.
 */
class DialogOrderAndPickBottomSheetBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val storeName: TextView = root.findViewById(R.id.storeName)
    val orderNumber: TextView = root.findViewById(R.id.orderNumber)
    val pickupDueDate: TextView = root.findViewById(R.id.pickupDueDate)
    val primaryButton: Button = root.findViewById(R.id.primaryButton)
    val secondaryButton: Button = root.findViewById(R.id.secondaryButton)

    var viewModel: OrderPickViewModel? = null
        private set

    // 0x1 view model, 0x2 full rebind
    private var dirtyFlags = 0L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        // Sets both flags, so the first executeBindings also attaches the click listeners.
        invalidateAll()
    }

    fun setViewModel(viewModel: OrderPickViewModel?) {
        this.viewModel = viewModel
        // Marks only the view model bit, so in executeBindings 0x1 and 0x2 give 0. The listeners
        // already set stay, and only the texts are rewritten.
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is accepted. Null or an OrderPickViewModel is taken, and other types
        // return false.
        if (variable == null || variable is OrderPickViewModel) {
            setViewModel(variable as OrderPickViewModel?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        val flags: Long
        // The flags are read and cleared in one locked step, so a change marked during the binding
        // is left for the next pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        // A null model leaves the texts as they were.
        if (model != null) {
            storeName.text = model.storeName.get()
            orderNumber.text = model.orderNumber.get()
            pickupDueDate.text = model.pickupDueDate.get()
        }
        // The listeners read the view model at click time, so they are attached once.
        if (flags and 0x2L != 0L) {
            primaryButton.setOnClickListener { viewModel?.primaryClicks?.onNext(ClickEvent) }
            secondaryButton.setOnClickListener { viewModel?.secondaryClicks?.onNext(ClickEvent) }
        }
    }

    override fun invalidateAll() {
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
        ): DialogOrderAndPickBottomSheetBinding {
            // The root is inflated unattached and added afterwards, so root is the layout's own
            // view even when attachToParent is true.
            val root = inflater.inflate(R.layout.dialog_order_and_pick_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return DialogOrderAndPickBottomSheetBinding(root, null)
        }
    }
}
