package paycard

import app.config.Signal
import io.reactivex.rxjava3.functions.Consumer
import provision.ProvisionState

/**
 * The pay status was read: with pay enabled and device authentication asked for (and possible),
 * the code stays locked until the member passes the prompt; otherwise it is unlocked.
 */
class CardStatusAction(private val viewModel: PayCardViewModel) : Consumer<ProvisionState> {
    override fun accept(state: ProvisionState) {
        val manager = viewModel.paymentDataManager
        val locked = state.isEnabled() && manager.isAuthenticationRequired() && viewModel.isDeviceAuthAvailable.get()
        manager.requiresBiometrics = locked
        if (locked) {
            manager.qrCodeUnlockedSubject.onNext(false)
            viewModel.biometricAuthRequest.onNext(Signal)
        } else {
            manager.qrCodeUnlockedSubject.onNext(true)
        }
    }
}
