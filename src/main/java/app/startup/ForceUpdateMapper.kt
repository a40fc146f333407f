/*
 * Maps the remote config to ForceUpdate while the presenter's version code is strictly below the
 * config's minimum, else Green.
 */
package app.startup

import app.startup.StartupPresenter.StartupState

class ForceUpdateMapper(private val presenter: StartupPresenter) : Function1<AppConfig, StartupState> {
    override fun invoke(config: AppConfig): StartupState {
        return if (presenter.appVersionCode < config.forceUpdateAppVersionCode)
            StartupState.ForceUpdate
        else StartupState.Green
    }
}
