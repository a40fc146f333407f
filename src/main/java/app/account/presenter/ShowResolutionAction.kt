package app.account.presenter

import io.reactivex.rxjava3.core.Completable

class ShowResolutionAction(
    private val owner: BaseViewModel,
    private val resolution: () -> Completable
): () -> Unit {
    override fun invoke(): Unit {
        // Runs the resolution through owner.launchCall; a failure offers no resolution.
        owner.launchCall(resolution, showResolution = false)
    }
}
