package app.productlist2

import app.config.Signal

/** Runs once the IQ chat session cookie is written: the screen may now open the IQ chat page. */
class CookieSetAction(private val viewModel: ProductTopViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setCookieSubject.onNext(Signal)
    }
}
