package paycard

import androidx.biometric.BiometricPrompt
import common.BiometricCallback

/** The prompt that unlocks the pay code: success unlocks it, an error or failure keeps it locked. */
class PayCardBiometricListener(private val fragment: PayCardFragment) : BiometricCallback {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.viewModel.paymentDataManager.qrCodeUnlockedSubject.onNext(true)
    }

    override fun onAuthenticationError(errString: CharSequence) {
        fragment.viewModel.paymentDataManager.qrCodeUnlockedSubject.onNext(false)
    }

    override fun onAuthenticationFailed() {
        fragment.viewModel.paymentDataManager.qrCodeUnlockedSubject.onNext(false)
    }
}
