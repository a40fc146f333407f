/*
 * Returns true only when requiredVersion is at least storeReviewEnableAppVersion, a week has
 * passed since lastCheck, and the last fetch was NORMAL.
 */
package app.home2

import app.prefs.FetchState
import app.startup.AppConfig

class UpdateDueCheck(
    private val requiredVersion: Int
) : Function1<Triple<AppConfig, Long, FetchState>, Boolean> {
    override fun invoke(triple: Triple<AppConfig, Long, FetchState>): Boolean {
        val (remoteConfig, lastCheck, lastFetchResult) = triple
        // For example, a required version of 40 against a minimum of 42 returns false before the
        // clock is read.
        if (requiredVersion < remoteConfig.storeReviewEnableAppVersion) {
            return false
        }
        val now = System.currentTimeMillis()
        // At least one week (in milliseconds) since the last check
        return now - lastCheck >= 604_800_000L && lastFetchResult == FetchState.NORMAL
    }
}
