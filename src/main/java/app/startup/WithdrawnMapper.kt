/*
 * Maps the withdrawn flag to Withdrawn when true and Green when false.
 */
package app.startup

import app.startup.StartupPresenter.StartupState

object WithdrawnMapper : Function1<Boolean, StartupState> {
    override fun invoke(isWithdrawn: Boolean): StartupState {
        return if (isWithdrawn)
            StartupState.Withdrawn
        else StartupState.Green
    }
}
