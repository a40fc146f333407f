/*
 * Turns a throwable into an error dialog whose message is BaseViewModel's error code for that
 * throwable.
 */
package app.payment2

import app.ui.button.ErrorDialogState
import app.payment.credit.BaseViewModel
import kotlin.jvm.internal.Lambda

class ErrorReporter(@JvmField val presenter: PaymentCardViewModel2) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        presenter.showErrorDialog(ErrorDialogState(errorMessage = BaseViewModel.errorCode(throwable)))
    }
}
