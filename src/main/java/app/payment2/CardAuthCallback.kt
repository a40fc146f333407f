/*
 * Feeds biometric prompt results into the card settings fragment's view model: success marks it
 * authenticated and disables, while errors and failures re-enable, then post an AuthResultRunnable
 * to the UI thread.
 */
package app.payment2

import androidx.biometric.BiometricPrompt

import common.BiometricCallback
import logging.Logger

class CardAuthCallback(val fragment: CardSettingFragment) : BiometricCallback {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Logger.instance.debug("CardSettingFragment onAuthenticationSucceeded")

        fragment.viewModel.biometricAuthenticated.set(true)
        fragment.viewModel.setEnabled(false)
    }

    override fun onAuthenticationError(errString: CharSequence) {
        Logger.instance.debug("CardSettingFragment　onAuthenticationError")

        fragment.viewModel.setEnabled(true)
        // Error and failure differ only in the code given to AuthResultRunnable, 1 here and 0 on
        // failure.
        fragment.requireActivity().runOnUiThread(AuthResultRunnable(fragment, 1))
    }

    override fun onAuthenticationFailed() {
        Logger.instance.debug("CardSettingFragment onAuthenticationFailed")

        fragment.viewModel.setEnabled(true)
        fragment.requireActivity().runOnUiThread(AuthResultRunnable(fragment, 0))
    }
}
