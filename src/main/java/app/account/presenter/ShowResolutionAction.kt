package app.account.presenter

import io.reactivex.Completable

class ShowResolutionAction(
    private val owner: BaseViewModel,
    private val resolution: () -> Completable
): () -> Unit {
    override fun invoke(): Unit {
        // Runs the resolution through owner.launchCall without showing the loading indicator.
        owner.launchCall(resolution, showLoading = false)
    }
}
