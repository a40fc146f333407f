package paycard

import io.reactivex.rxjava3.functions.Consumer

/** A locked code needs the prompt again; an unlocked one does not. */
class QrCodeUnlockedUpdater(private val viewModel: PayCardViewModel) : Consumer<Boolean> {
    override fun accept(unlocked: Boolean) {
        viewModel.paymentDataManager.requiresBiometrics = !unlocked
    }
}
