/*
 * On a bank fetch failure, shows an error dialog with no retry settings, then resets the input
 * view model and sets its processing flag to false, in that order.
 */
package bankinput

import app.ui.button.ErrorDialogState
import kotlin.Unit

internal class FetchBanksErrorHandler(
    val viewModel: BankInputViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.run {
            showErrorDialog(
                ErrorDialogState(
                    errorMessage = errorMessageOf(e)
                )
            )
            reset()
            isProcessing.set(false)
        }
    }
}
