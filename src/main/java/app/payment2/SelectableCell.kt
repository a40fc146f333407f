package app.payment2

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import provision.Account2

/**
 * A list cell that can be checked and exposes its Account2 payment item and label.
 */
abstract class SelectableCell<T : ViewDataBinding> : BaseBindingItem<T>() {
    abstract fun setChecked(checked: Boolean)
    abstract fun getPaymentItem() : Account2
    abstract fun getLabel() : String
}

/** The cell's payment item, as the card list binder reads it. */
val SelectableCell<*>.paymentItem: Account2 get() = getPaymentItem()
