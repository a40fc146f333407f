package app.startup

import app.startup.StartupPresenter.StartupState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a Green (not withdrawn) state into ForceUpdate or MaintenanceMode when the remote config
 * asks for one; the next step checks that state again against a freshly loaded config. A config
 * that cannot be fetched counts as the last one read, else as the defaults.
 */
class ConvenienceStore(private val presenter: StartupPresenter) :
    Function<StartupState, SingleSource<StartupState>> {

    override fun apply(state: StartupState): SingleSource<StartupState> {
        if (state != StartupState.Green) return Single.just(state)
        return presenter.remoteConfigSource.fetchRemoteConfig()
            .onErrorReturn { presenter.remoteConfig ?: presenter.remoteConfigSource.getValue() ?: AppConfig() }
            .map { config ->
                presenter.remoteConfig = config
                when {
                    ForceUpdateMapper(presenter).invoke(config) == StartupState.ForceUpdate -> StartupState.ForceUpdate
                    MaintenanceModeMapper(presenter).invoke(config) == StartupState.MaintenanceMode -> StartupState.MaintenanceMode
                    else -> StartupState.Green
                }
            }
    }
}
