package app.payment2

import androidx.databinding.ViewDataBinding
import cardform.PaymentAccountBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import provision.Account2
import provision.BankAccount

/**
 * Card list row of a registered bank account: bank name and label. A tap opens the account menu;
 * isShowBottom draws the divider below it.
 */
class BankAccountItem(
    override val account: BankAccount,
    val viewModel: CardListViewModel,
    val isShowBottom: Boolean
) : BindableItem<ViewDataBinding>(), PaymentCardItemBase {

    override fun getLayout(): Int = R.layout.lib_payment_cell_payment_account

    override fun isSameAs(other: Item<*>): Boolean =
        other is BankAccountItem && other.account.accountIdentifier == account.accountIdentifier

    override fun bind(binding: ViewDataBinding, position: Int) {
        binding as PaymentAccountBinding
        val label = listOfNotNull(account.bankName, account.label).joinToString(" ")
        binding.show(label, R.drawable.lib_payment_ic_banc_account_payment, account.isDefault, isShowBottom)
        binding.root.setOnClickListener { viewModel.accountMenuClick.onNext(account as Account2) }
    }
}
