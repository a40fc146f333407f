package app.account

import app.prefs.UserSettings

/**
 * True when the stored member id is one of TestAccountFilter's test accounts.
 */
fun UserSettings.isTestAccount(): Boolean = TestAccountFilter.isTestAccount(this)
