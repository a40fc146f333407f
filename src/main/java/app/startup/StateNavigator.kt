/*
 * Turns a final startup state into navigation from the application context: ForceUpdate,
 * MaintenanceMode and Withdrawn each start their own activity, and Green starts nothing. Both the
 * application and the region preferences come from the presenter's startupHelper.
 */
package app.startup

import android.content.Intent
import app.startup.StartupPresenter.StartupState
import logging.Logger

class StateNavigator(private val presenter: StartupPresenter) : Function1<StartupState, Unit> {
    override fun invoke(state: StartupState) {
        with(presenter.startupHelper) {
            when (state) {
                StartupState.ForceUpdate -> application.startActivity(
                    Intent(
                        application,
                        com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity::class.java
                    ).apply {
                        // NEW_TASK lets the application context start an activity, and with
                        // CLEAR_TASK the existing task is emptied first, so the blocking screen
                        // has nothing beneath it to return to.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )

                StartupState.MaintenanceMode -> application.startActivity(
                    Intent(
                        application,
                        com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )

                StartupState.Withdrawn -> {
                    Logger.sink.setTag("flutter-android")
                    Logger.sink.info("openWithdrawn")
                    // Only the withdrawn path clears the region preferences, and it does so before
                    // the activity is started.
                    regionPreferences.clear()
                    application.startActivity(
                        Intent(
                            application,
                            com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity::class.java
                        ).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                }

                else -> { }
            }
        }
    }
}
