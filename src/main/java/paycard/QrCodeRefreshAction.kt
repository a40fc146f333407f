package paycard

import app.config.Signal

/** The pay code's time ran out: it is read again and the next refresh scheduled. */
class QrCodeRefreshAction(private val fragment: PayCardFragment) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        fragment.viewModel.refresh()
        fragment.viewModel.periodicallyUpdateQr.onNext(Signal)
    }
}
