package app.payment2

import cardform.PaymentUsageLimitBinding
import com.dorritor.kr.catalogue.R

class PaymentUsageLimitCell(val viewModel: PaymentCardViewModel2) : rp.a_2<PaymentUsageLimitBinding>() {

    override fun h(): Int {
        return R.layout.lib_payment_cell_usage_limit
    }

    /**
     * Any two cells of this class count as the same item, whatever view model they hold.
     */
    override fun s(other: qp.g<*>): Boolean {
        return other::class == PaymentUsageLimitCell::class
    }

    override fun w(binding: PaymentUsageLimitBinding, position: Int) {
        binding.setViewModel(viewModel)
    }
}
