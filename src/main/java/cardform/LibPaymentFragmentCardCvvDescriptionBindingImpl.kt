/*
 * Wires the close button of the security code explanation to the bound view model. Setting the
 * model marks the binding dirty and requests a rebind. executeBindings then installs a click
 * listener that sends a Signal on the model's closeDialogEvent.
 */
package cardform

import android.view.View
import androidx.databinding.DataBindingComponent
import app.cardregistration.CvvDescriptionViewModel
import app.config.Signal
import com.dorritor.kr.catalogue.R

/**
 * The close button sends [CvvDescriptionViewModel.closeDialogEvent] of the bound view model; no
 * other view depends on the view model.
 */
class LibPaymentFragmentCardCvvDescriptionBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View
) : LibPaymentFragmentCardCvvDescriptionBinding(
    bindingComponent, root, 0, root.findViewById(R.id.close_button)
) {

    /**
     * Starts at -1, so every bit is pending until invalidateAll in init narrows it to the one
     * flag.
     */
    private var dirtyFlags = -1L

    init {
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        invalidateAll()
    }

    override fun setViewModel(viewModel: CvvDescriptionViewModel?) {
        mViewModel = viewModel
        synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The nullable type check also accepts null, which clears the model and still returns
        // true.
        if (value is CvvDescriptionViewModel?) {
            setViewModel(value)
            return true
        }
        return false
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        val viewModel = mViewModel
        // The listener captures the model of this pass; with none, a tap does nothing until a
        // later rebind installs a new listener.
        closeButton.setOnClickListener { viewModel?.closeDialogEvent?.onNext(Signal) }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean = false
}
