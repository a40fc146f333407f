/*
 * Forwards each received flag to the view model's flagRelay.
 */
package app.webauth

class FlagSubscriber(private val viewModel: FlagViewModel) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        viewModel.flagRelay.onNext(flag)
    }
}
