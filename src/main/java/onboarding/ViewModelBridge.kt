package onboarding

import app.ui.common.UnitValue
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException

/**
 * Relays phone-auth callbacks into SmsAuthViewModel and keeps no state of its own.
 */
class ViewModelBridge(val viewModel: SmsAuthViewModel) : jg.r_2() {

    override fun onCodeSent(id: String, forceResendingToken: jg.q_2) {
        wx.a_2.a.b("onCodeSent $id")
        viewModel.navigateEvent.g(UnitValue)
        // Each sent code passes 1 to remainingAttempts. SmsAuthErrorDialogFragment2 passes 0 when
        // it is dismissed.
        viewModel.remainingAttempts.s(1)
        viewModel.onCodeSent(forceResendingToken)
        viewModel.verificationId.s(id)
    }

    /**
     * An auto-completed credential is only logged. It does not navigate and does not fill
     * verificationId.
     */
    override fun onVerificationCompleted(phoneAuthCredential: jg.o_2) {
        wx.a_2.a.b("onVerificationCompleted $phoneAuthCredential")
    }

    override fun onVerificationFailed(e: FirebaseException) {
        wx.a_2.a.b("onVerificationFailed $e")

        // Network failures go to timeoutEvent rather than failureEvent, and they leave the resend
        // token as it was.
        if (e is FirebaseNetworkException) {
            viewModel.timeoutEvent.g(UnitValue)
        } else {
            // FirebaseAuthInvalidCredentialsException extends FirebaseAuthException, so it must be
            // matched first or it falls into the generic code.
            val code = when (e) {
                is FirebaseAuthInvalidCredentialsException -> AuthErrorCode.FirebaseAuthInvalidCredentialsException
                is FirebaseAuthException -> AuthErrorCode.FirebaseAuthException
                is FirebaseTooManyRequestsException -> AuthErrorCode.FirebaseTooManyRequestsException
                is FirebaseApiNotAvailableException -> AuthErrorCode.FirebaseApiNotAvailableException
                else -> AuthErrorCode.Others
            }
            // The resend token is dropped before the failure is reported.
            viewModel.onCodeSent(null)
            viewModel.failureEvent.g(code to Exception(e))
        }
    }
}
