/*
 * Handles a failed device sync or card registration. It logs the error, clears loading, and routes
 * the error by type and code to view model flags or events. It then refreshes the submit button.
 * For CspRegisterCardException it also reports the error detail to paymentCallback wrapped in a
 * new Exception. A network error becomes an error dialog state, and any other error emits
 * registerErrorEvent.
 */
package app.cardregistration

import app.payment.credit.BaseViewModel
import app.ui.button.ErrorDialogState
import app.payment.model.PaymentResult
import app.config.Signal as UnitValue
import app.payment3.ErrorCodes
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import timber.log.Timber

class RegisterErrorHandler(private val viewModel: CardRegisterViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = viewModel.run {
        Timber.d("onErrorResumeNext message = ${e.message}")
        // Cleared first, so the form is usable again whichever branch follows.
        loading.set(false)
        when (e) {
            is CspRegisterCardException -> {
                // Branches are tried from top to bottom, so a code found in several ErrorCodes
                // sets takes the earliest match; secondErrorCodes wins over the later sets.
                when (e.errorCode.code) {
                    in ErrorCodes.secondErrorCodes -> {
                        // Flag each input field reported as invalid
                        for (invalidParam in e.invalidParams) {
                            // Unrecognised parameter names are ignored, and an empty list flags
                            // nothing.
                            when (invalidParam) {
                                "expiryDate" -> expiryDateError.set(true)
                                "accountNum" -> accountNumberError.set(true)
                                "cvv" -> cvvError.set(true)
                                "accountLabel" -> accountLabelError.set(true)
                            }
                        }
                    }
                    "E110026" -> {
                        blockedEvent.onNext(UnitValue)
                        // Besides blockedEvent, the shared manager is also told that registration
                        // is blocked.
                        manager.deletePaymentResultSubject.onNext(PaymentResult.PAYMENT_REGISTRATION_BLOCKED)
                    }
                    "E510006" -> {
                        cspRegisterErrorSubject.onNext(e)
                    }
                    in ErrorCodes.fourthErrorCodes -> {
                        cspRegisterErrorSubject.onNext(e)
                    }
                    in ErrorCodes.firstErrorCodes -> {
                        cspRegisterErrorSubject.onNext(e)
                    }
                    else -> registerErrorEvent.onNext(UnitValue)
                }

                val cause = Exception(e)
                // Runs for every CspRegisterCardException code, including those handled above.
                paymentCallback.reportError(e.errorDetail, cause)
            }
            is NetworkNotAvailableException -> {
                showError(ErrorDialogState(errorType = BaseViewModel.errorTypeOf(e)))
            }
            else -> {
                // Any other error
                registerErrorEvent.onNext(UnitValue)
            }
        }
        // Update submit button enabled state
        updateSubmitEnabled()
    }
}
