package app.payment2

import androidx.databinding.ViewDataBinding
import cardform.PaymentAccountBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import provision.Account2
import provision.CreditCardAccount

/**
 * Card list row of a registered credit card: brand and last digits (or its label). A tap opens the
 * account menu; isShowBottom draws the divider below it.
 */
class CreditCardItem(
    override val account: CreditCardAccount,
    val viewModel: CardListViewModel,
    val isShowBottom: Boolean
) : BindableItem<ViewDataBinding>(), PaymentCardItemBase {

    override fun getLayout(): Int = R.layout.lib_payment_cell_payment_account

    override fun isSameAs(other: Item<*>): Boolean =
        other is CreditCardItem && other.account.accountIdentifier == account.accountIdentifier

    override fun bind(binding: ViewDataBinding, position: Int) {
        binding as PaymentAccountBinding
        val label = account.label?.takeIf { it.isNotEmpty() }
            ?: "${account.brand.getDisplayName()}${account.numberSuffix()}"
        binding.show(label, R.drawable.lib_payment_ic_creditcard_account_payment, account.isDefault, isShowBottom)
        binding.root.setOnClickListener { viewModel.accountMenuClick.onNext(account as Account2) }
    }
}
