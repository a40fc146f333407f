package app.startup

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Loads the remote config once the settings fetch is done, and keeps it on the presenter; a failed
 * load gives the last config read, else the defaults.
 */
class RemoteConfigUpdater(private val presenter: StartupPresenter) :
    Function<Boolean, SingleSource<AppConfig>> {

    override fun apply(settingsFetched: Boolean): SingleSource<AppConfig> =
        presenter.remoteConfigSource.fetchRemoteConfig()
            .onErrorReturn { presenter.remoteConfig ?: presenter.remoteConfigSource.getValue() ?: AppConfig() }
            .doOnSuccess { presenter.remoteConfig = it }
}
