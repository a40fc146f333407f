/*
 * On error, marks notifications as enabled in preferences, then logs the Throwable under an "NTF
 * error" prefix.
 */
package app.home2

import logging.Logger

class NtfErrorLogger(private val presenter: HomePresenter2) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        presenter.commonPreferencesDataManager.setNotificationsEnabled(true)
        Logger.logError("NTF error: ${error.message}", error)
    }
}
