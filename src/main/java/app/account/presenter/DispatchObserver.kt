package app.account.presenter

import app.account.settings.AccountSettingsPresenter
import app.startup.AppConfig

class DispatchObserver(private val payload: Any, private val type: Int) :
    es.v_2 {
    override fun d(disposable: es.t_2) {
        // type 0 needs a one-argument function as payload; any other value needs an
        // AccountSettingsPresenter, or the cast throws.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as (Any?) -> Unit).invoke(null)
            }
            else -> {
                (payload as AccountSettingsPresenter).remoteConfigs.g(AppConfig())
            }
        }
    }
}
