/*
 * A Groupie row for one add-payment button that gives its binding the shared view model and the
 * payment method it offers.
 */
package app.payment2

import androidx.databinding.ViewDataBinding
import cardform.AddPaymentMethodButtonBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem

class AddPaymentMethodItem(
    val viewModel: CardListViewModel,
    val paymentMethod: PaymentMethod2
): BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.lib_payment_button_add_payment_method
    override fun bind(binding: ViewDataBinding, position: Int) {
        // The cast fails unless the layout's binding class is AddPaymentMethodButtonBinding.
        with(binding as AddPaymentMethodButtonBinding) {
            setViewModel(this@AddPaymentMethodItem.viewModel)
            setPaymentMethod(this@AddPaymentMethodItem.paymentMethod)
        }
    }
}
