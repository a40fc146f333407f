/*
 * Draws one payment method's icon, title and description into the views as soon as the method is
 * set. A tap on the root forwards that method to the view model, and both are read at tap time, so
 * the two setters may be called in either order.
 */
package cardform

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.payment2.CardListViewModel
import app.payment2.PaymentMethod2
import com.dorritor.kr.catalogue.R

/**
 * Binding of lib_payment_button_add_payment_method: the icon, title and description of one
 * payment method; a tap hands that method to the view model's onPaymentTypeSelected.
 */
class AddPaymentMethodButtonBinding(root: View, bindingComponent: DataBindingComponent?) :
    ViewDataBinding(bindingComponent, root, 0) {

    val paymentMethodIcon: ImageView = root.findViewById(R.id.paymentMethodIcon)
    val paymentMethodTitle: TextView = root.findViewById(R.id.paymentMethodTitle)
    val paymentMethodDescription: TextView = root.findViewById(R.id.paymentMethodDescription)

    private var viewModel: CardListViewModel? = null
    private var paymentMethod: PaymentMethod2? = null

    init {
        // The keyed tag lets data binding find this binding from its root view; clearing the plain
        // tag afterwards leaves the keyed one intact.
        root.setTag(R.id.dataBinding, this)
        root.tag = null
        root.setOnClickListener {
            // Copied to a local for the smart cast; with no method or no view model a tap does
            // nothing.
            val method = paymentMethod
            if (method != null) viewModel?.onPaymentTypeSelected(method)
        }
    }

    fun setViewModel(viewModel: CardListViewModel?) {
        this.viewModel = viewModel
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod2?) {
        this.paymentMethod = paymentMethod
        // A null method leaves the previous icon and texts on screen but makes taps do nothing.
        if (paymentMethod != null) {
            paymentMethodIcon.setImageResource(paymentMethod.image)
            paymentMethodTitle.setText(paymentMethod.title)
            paymentMethodDescription.setText(paymentMethod.description)
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * The setters write the views directly, so no deferred binding ever exists to run or report.
     */
    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
