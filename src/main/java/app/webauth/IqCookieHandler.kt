package app.webauth

import app.config.InstanceHolder

/**
 * Runs when the IQ chat session cookie has been written: tells the fragment, which then opens the
 * chat page.
 */
class IqCookieHandler(private val viewModel: WebLoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setCookieSuccess.onNext(InstanceHolder)
    }
}
