/*
 * A Single source that runs one side effect on subscribe and reports its outcome: type 0 calls
 * payload as a one-argument function with null, and any other type passes a new AppConfig to the
 * presenter's remoteConfigs.g.
 */
package app.account.presenter

import app.account.settings.AccountSettingsPresenter
import app.startup.AppConfig
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable

class DispatchObserver(private val payload: Any, private val type: Int) :
    SingleSource<Any?> {
    override fun subscribe(disposable: SingleObserver<in Any?>) {
        disposable.onSubscribe(Disposable.disposed())
        // Any throwable here, including a failed cast of payload, goes to onError and skips
        // onSuccess.
        try {
            when (type) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    (payload as (Any?) -> Unit).invoke(null)
                }
                else -> {
                    (payload as AccountSettingsPresenter).remoteConfigs.g(AppConfig())
                }
            }
        } catch (e: Throwable) {
            disposable.onError(e)
            return
        }
        disposable.onSuccess(Unit)
    }
}
