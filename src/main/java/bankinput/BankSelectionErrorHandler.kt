/*
 * Turns a bank fetch failure into an error dialog with a retry button on the selection view model;
 * pressing retry runs RetryFetchBanksAction, which loads the banks again.
 */
package bankinput

import logging.Logger
import app.ui.button.ErrorDialogState
import com.dorritor.kr.catalogue.R
import kotlin.Unit

class BankSelectionErrorHandler(
    val viewModel: BankSelectionViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Logger.d("bankSelection fetchBanks error = $throwable")
        viewModel.run {
            // The failure must be an Exception, because the cast in the message lookup throws
            // ClassCastException for any other Throwable.
            showErrorDialog(
                ErrorDialogState(
                    retryButtonEnable = true,
                    errorMessage = errorMessageOf(throwable as Exception),
                    retryButtonDescription = R.string.text_try_again,
                    onRetry = RetryFetchBanksAction(this)
                )
            )
        }
    }
}
