/*
 * Wires both buttons to the view model once in init, and each listener reads the model at click
 * time. A model set later through setViewModel or setVariable is therefore the one called, and a
 * click before any model is set does nothing.
 */
package cardform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.payment2.PaymentViewModel
import com.dorritor.kr.catalogue.R

/**
 * Binding of card_deactivate (CardDeactivateFragment): the toolbar, the button that turns payment
 * off (it asks for confirmation first) and the cancel button, both calling the bound view model.
 */
class CardDeactivateBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val deactivateButton: Button = root.findViewById(R.id.deactivateButton)
    val cancelButton: Button = root.findViewById(R.id.cancelButton)

    private var viewModel: PaymentViewModel? = null

    init {
        // The keyed tag lets data binding look this binding up from the root; clearing the plain
        // tag does not remove it.
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        deactivateButton.setOnClickListener { viewModel?.onWithdrawClicked() }
        cancelButton.setOnClickListener { viewModel?.onCancelClicked() }
    }

    fun setViewModel(viewModel: PaymentViewModel?) {
        this.viewModel = viewModel
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any variable id is accepted; a null or other type returns false and leaves the current
        // model in place.
        if (variable is PaymentViewModel) {
            setViewModel(variable)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Nothing is drawn from the model, so there is never a pending binding.
     */
    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardDeactivateBinding {
            // Inflated unattached and then added by hand; with a null parent the view stays
            // unattached even when attachToParent is true.
            val root = inflater.inflate(R.layout.card_deactivate, parent, false)
            if (attachToParent) parent?.addView(root)
            return CardDeactivateBinding(root, null)
        }
    }
}
