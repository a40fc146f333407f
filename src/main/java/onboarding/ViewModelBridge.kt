/*
 * Forwards Firebase phone-auth callbacks to SmsAuthViewModel. When a code is sent, it emits a
 * navigation event, sets remaining attempts to one, and stores the resend token and verification
 * id. A network failure emits a timeout event. Any other failure clears the token and emits a
 * failure event carrying a classified code. Automatic verification completion is only logged.
 */
package onboarding

import app.config.Signal as UnitValue
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException

class ViewModelBridge(val viewModel: SmsAuthViewModel) : com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    /**
     * The remaining-attempt count is set to one on every send, including resends.
     */
    override fun onCodeSent(id: String, forceResendingToken: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken) {
        timber.log.Timber.d("onCodeSent $id")
        viewModel.navigateEvent.onNext(UnitValue)
        viewModel.remainingAttempts.set(1)
        viewModel.onCodeSent(forceResendingToken)
        viewModel.verificationId.set(id)
    }

    override fun onVerificationCompleted(phoneAuthCredential: com.google.firebase.auth.PhoneAuthCredential) {
        timber.log.Timber.d("onVerificationCompleted $phoneAuthCredential")
    }

    override fun onVerificationFailed(e: FirebaseException) {
        timber.log.Timber.d("onVerificationFailed $e")

        // Network errors get their own event and leave the stored resend token untouched, unlike
        // other failures.
        if (e is FirebaseNetworkException) {
            viewModel.timeoutEvent.onNext(UnitValue)
        } else {
            // FirebaseAuthInvalidCredentialsException extends FirebaseAuthException, so it must be
            // tested first, or it would map to the general auth code.
            val code = when (e) {
                is FirebaseAuthInvalidCredentialsException -> AuthErrorCode.FirebaseAuthInvalidCredentialsException
                is FirebaseAuthException -> AuthErrorCode.FirebaseAuthException
                is FirebaseTooManyRequestsException -> AuthErrorCode.FirebaseTooManyRequestsException
                is FirebaseApiNotAvailableException -> AuthErrorCode.FirebaseApiNotAvailableException
                else -> AuthErrorCode.Others
            }
            viewModel.onCodeSent(null)
            // The Firebase exception is wrapped in a plain Exception and paired with its code.
            viewModel.failureEvent.onNext(code to Exception(e))
        }
    }
}
