package common

import androidx.biometric.BiometricPrompt

/**
 * What a screen does with the outcome of a biometric (or device credential) prompt.
 * dialog.BiometricAuthCallback hands the prompt's callbacks to it.
 */
interface BiometricCallback {
    fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)

    fun onAuthenticationError(errString: CharSequence)

    fun onAuthenticationFailed()
}
