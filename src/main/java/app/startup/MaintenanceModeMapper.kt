/*
 * Maps to MaintenanceMode only when maintenance is on and the app version is below the config's
 * exempt version; otherwise Green.
 */
package app.startup

import app.startup.StartupPresenter.StartupState

class MaintenanceModeMapper(private val presenter: StartupPresenter): Function1<AppConfig, StartupState> {
    override fun invoke(config: AppConfig): StartupState {
        return if (config.isMaintenanceMode && presenter.appVersionCode < config.maintenanceDisabledAppVersion)
            StartupState.MaintenanceMode
        else
            StartupState.Green
    }
}
