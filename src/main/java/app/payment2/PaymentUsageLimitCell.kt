/*
 * A Groupie list item that inflates lib_payment_cell_usage_limit and gives the binding the shared
 * view model. isSameAs compares only classes, so any two of these cells count as the same item.
 */
package app.payment2

import cardform.PaymentUsageLimitBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class PaymentUsageLimitCell(val viewModel: PaymentCardViewModel2) : BindableItem<PaymentUsageLimitBinding>() {

    override fun getLayout(): Int {
        return R.layout.lib_payment_cell_usage_limit
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other::class == PaymentUsageLimitCell::class
    }

    override fun bind(binding: PaymentUsageLimitBinding, position: Int) {
        binding.setViewModel(viewModel)
    }
}
