package paycard

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers

/** "Yes" to making the newly registered payment method (paymentId) the default: it is stored. */
class RegisteredCardPositiveAction(private val fragment: PayCardFragment, private val paymentId: String) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.paymentDataManager.putDefaultCardId(paymentId, true)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe { viewModel.refresh() }
            .addTo(viewModel.disposables)
    }
}

/** "No" to making the newly registered payment method the default: the default stays. */
class RegisteredCardNegativeAction(private val fragment: PayCardFragment, private val paymentId: String) : () -> Unit {
    override fun invoke() {
        timber.log.Timber.d("PayCard: $paymentId not made the default")
    }
}

/** "OK" on the registration notice: the card shows the new state. */
class RegisteredCardOkAction(private val fragment: PayCardFragment, private val paymentId: String) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh()
    }
}

/** The registration notice was closed: the card shows the new state. */
class RegisteredCardDismissAction(private val fragment: PayCardFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh()
    }
}
