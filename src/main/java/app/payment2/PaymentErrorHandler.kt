/*
 * Turns a failure into an error code with BaseViewModel.errorCodeOf and posts it to the view model
 * as an ErrorDialogState.
 */
package app.payment2

import app.payment.credit.BaseViewModel
import app.ui.button.ErrorDialogState

class PaymentErrorHandler(val viewModel: PaymentCardViewModel2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val baseViewModel: BaseViewModel = viewModel
        val errorCode = BaseViewModel.errorCodeOf(error)
        baseViewModel.postState(ErrorDialogState(errorMessage = errorCode))
    }
}
