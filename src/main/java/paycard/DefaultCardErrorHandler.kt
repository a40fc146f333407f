package paycard

import io.reactivex.rxjava3.functions.Consumer

/** Reading the default payment method failed: it is reported as an account error. */
class DefaultCardErrorHandler(private val viewModel: PayCardViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.paymentDataManager.accountErrorSubject.onNext(error)
    }
}
