package paycard

import app.config.Signal
import io.reactivex.rxjava3.functions.Consumer

/** Asks the pay card to open the SMS authentication page. */
class SmsAuthScreenAction(private val viewModel: PayCardViewModel) : Consumer<Boolean> {
    override fun accept(open: Boolean) {
        viewModel.openSmsAuth.onNext(Signal)
    }
}
