package dialog

import androidx.biometric.BiometricPrompt
import common.BiometricCallback

/**
 * The callback given to a BiometricPrompt: it passes each outcome on to the screen's
 * [BiometricCallback]. The error code is dropped; the listener gets the error's text.
 */
class BiometricAuthCallback(private val listener: BiometricCallback) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        listener.onAuthenticationSucceeded(result)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        listener.onAuthenticationError(errString)
    }

    override fun onAuthenticationFailed() {
        listener.onAuthenticationFailed()
    }
}
