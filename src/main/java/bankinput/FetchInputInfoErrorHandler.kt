/*
 * Handles a failed input-information query. It logs the error, reports it with its error code when
 * it is a CspRegisterBankException, and then always shows an error dialog whose retry runs
 * RetryInputInformationAction.
 */
package bankinput

import logging.Logger
import app.ui.button.ErrorDialogState
import com.quamenix.uqpay.exceptions.CspRegisterBankException
import com.dorritor.kr.catalogue.R
import kotlin.Unit

internal class FetchInputInfoErrorHandler(
    val viewModel: BankInputViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.i("BankInputForm fetchInputInformation error = $e")
        (e as? CspRegisterBankException)?.let {

            // Only CspRegisterBankException is reported, wrapped in a new Exception. Other
            // failures get only the log line and the dialog.
            viewModel.errorReporter.report(
                errorCode = it.errorCode,
                throwable = Exception(it)
            )
        }
        viewModel.run {
            // The cast requires e to be an Exception; any other Throwable makes it throw.
            showErrorDialog(
                ErrorDialogState(
                    retryButtonEnable = true,
                    errorMessage = errorMessageOf(e as Exception),
                    retryButtonDescription = R.string.text_try_again,
                    onRetry = RetryInputInformationAction(this)
                )
            )
        }
    }
}
