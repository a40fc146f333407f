/*
 * Called with a disposable, which it ignores, and sets the target view model's state to loading.
 */
package app.account.presenter

import io.reactivex.rxjava3.disposables.Disposable

class ShowLoadingHandler(private val target: BaseViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        this.target.showLoading()
    }
}
