package app.payment2

import com.quamenix.data.common.SpaException

/** A failed removal (a refusal of the payment SDK too) goes to the card list's error dialog; the list is no longer busy. */
class RemoveAccountErrorHandler(
    private val viewModel: PaymentCardViewModel2
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "remove payment method")
        viewModel.errorSubject.onNext(error as? SpaException ?: SpaException(0, null, error))
        viewModel.stopLoading()
    }
}
