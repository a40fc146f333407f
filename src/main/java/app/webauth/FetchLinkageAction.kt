/*
 * Runs an account update each time a login finishes, with its errors dropped, and then lets
 * HomeCacheCleaner run on completion. The subscription is added to the view model's disposables,
 * so it ends when they are cleared.
 */
package app.webauth

import app.cms.home.HomeCacheCleaner
import app.config.InstanceHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.kotlin.addTo

class FetchLinkageAction(private val viewModel: WebLoginViewModel) :
    (InstanceHolder) -> Unit {

    override fun invoke(instanceHolder: InstanceHolder) {
        val linkageCompletable: Completable = viewModel.loginUseCase.updateAccount(true, true)
        // Every error is turned into completion, so the cleaner also runs when the update fails.
        val wrappedCompletable: Completable = CompletableOnErrorComplete(linkageCompletable, Functions.alwaysTrue())
        val observer = CallbackCompletableObserver(Functions.ERROR_CONSUMER, HomeCacheCleaner(viewModel, 26))
        wrappedCompletable.subscribe(observer)
        observer.addTo(viewModel.disposables)
    }
}
