/*
 * An RxJava Action that, when run, sets the target view model to not loading, whatever its type.
 */
package app.account.presenter

import io.reactivex.rxjava3.functions.Action

class HideLoadingRunnable(private val target: BaseViewModel, private val type: Int) :
    Action {
    override fun run() {
        when (type) {
            0 -> {
                this.target.hideLoading()
            }
            else -> {
                this.target.hideLoading()
            }
        }
    }
}
