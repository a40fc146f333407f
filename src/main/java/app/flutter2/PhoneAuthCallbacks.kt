package app.flutter2

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthException

// PhoneAuthCallbacks handles phone auth callbacks.
internal class PhoneAuthCallbacks(
    private val fragment: FlutterSingleContainerFragment,
    private val callback: io.flutter.plugin.common.MethodChannel.Result
) : com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onCodeSent(verificationId: String, token: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken) {
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d("onCodeSent $verificationId")

        // Send back the verification ID to Flutter.
        val status = mapOf(Pair("verificationId", verificationId))
        callback.success(status)

        // Memo the resending token.
        fragment.analyticsTracker = token
    }

    override fun onVerificationCompleted(phoneAuthCredential: com.google.firebase.auth.PhoneAuthCredential) {
        // Only logged.
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d("onVerificationCompleted $phoneAuthCredential")
    }

    /**
     * With no auth error code or message, Flutter receives -1 and an empty message.
     */
    override fun onVerificationFailed(error: FirebaseException) {
        val logger = timber.log.Timber.Forest
        logger.tag("UQPAY")
        logger.d("onVerificationFailed $error")

        var errorCode = -1
        var errorMessage = ""
        // Only auth errors clear the stored token; other failures keep it.
        if (error is FirebaseAuthException) {
            // Destroy the memorized resending token.
            fragment.analyticsTracker = null
            // A non-numeric error code falls back to -1.
            errorCode = error.errorCode.toIntOrNull() ?: -1
        }

        error.message?.let {
            errorMessage = it
        }

        // Send back error information to Flutter.
        val status = mapOf(Pair("errorCode", errorCode), Pair("errorMessage", errorMessage))
        // Failure also completes with success, so Flutter tells it apart only by the errorCode and
        // errorMessage keys.
        callback.success(status)
    }
}
