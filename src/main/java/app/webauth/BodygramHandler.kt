package app.webauth

/**
 * Receives the Bodygram user id and estimation token as they are stored; once both are there the
 * estimation is done, and the token goes out on the view model's estimation trigger.
 */
class BodygramHandler(private val viewModel: WebLoginViewModel) : (Pair<String, String>) -> Unit {
    override fun invoke(bodygram: Pair<String, String>) {
        val (userId, token) = bodygram
        if (userId.isNotEmpty() && token.isNotEmpty()) {
            viewModel.estimationTrigger.onNext(token)
        }
    }
}
