/*
 * Turns a card-option row's click code into a call on the adapter's CardListViewModel. Code 0
 * calls setPayStatus(false), and codes 1 and 3 select the adapter's account. Code 2 refreshes and
 * makes that account the default, and the remaining codes start registering a payment method.
 */
package app.payment2

import android.view.View
import app.util.ConnectionUtil
import app.config.Signal as UnitValue

class CardOptionClickListener(private val adapter: CardOptionAdapter, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(action) {
            0 -> {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {

                    setPayStatus(false)
                }
            }
            // Codes 1 to 3 act on the adapter's account, and do nothing when it is null.
            1 -> adapter.account?.let {
                val viewModel = adapter.cardListViewModel

                with(viewModel) {

                    setSelectedCard(it)
                }
            }
            2 -> adapter.account?.let {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {

                    // Offline, the tap sends neither the refresh signal nor the default change.
                    // Online, the refresh signal is emitted before putDefaultCard.
                    if(ConnectionUtil.isConnected()) {
                        refreshSignal.onNext(UnitValue)
                        putDefaultCard(it)
                    }
                }
            }
            3 -> adapter.account?.let {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {
                    setSelectedCard(it)
                }
            }
            4 -> {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {
                    onPaymentTypeSelected(PaymentMethod2.BANK)
                }
            }
            5 -> {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {
                    onPaymentTypeSelected(PaymentMethod2.DPAY)
                }
            }
            6 -> {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {
                    onPaymentTypeSelected(PaymentMethod2.CREDITCARD)
                }
            }
            7 -> {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {
                    onPaymentTypeSelected(PaymentMethod2.BANK)
                }
            }
            else -> {
                val viewModel = adapter.cardListViewModel
                with(viewModel) {
                    onPaymentTypeSelected(PaymentMethod2.CREDITCARD)
                }
            }

        }

    }
}
