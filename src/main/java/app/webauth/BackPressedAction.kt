package app.webauth

import app.config.InstanceHolder

class BackPressedAction(private val viewModel: WebLoginViewModel) : () -> Unit {
    /**
     * Emits InstanceHolder on backPressedRelay of the view model.
     */
    override fun invoke() = with(viewModel) { backPressedRelay.onNext(InstanceHolder) }
}
