package app.payment2

import com.quamenix.data.common.SpaException

/** A failed removal: a server error goes to the card list's error dialog; the list is no longer busy. */
class RemoveAccountErrorHandler(
    private val viewModel: PaymentCardViewModel2
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "remove payment method")
        if (error is SpaException) viewModel.errorSubject.onNext(error)
        viewModel.refresh()
    }
}
