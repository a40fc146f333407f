package app.account

import app.prefs.UserSettings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Source of authentication-related information.
 */
interface AuthStateSource {
    enum class AuthFlowType {
        NORMAL,

        COUNTRY_SWITCH
    }

    /**
     * The Observable members may emit repeatedly, while the Single members give one value per
     * subscription.
     */
    fun observeDeviceHash(): Observable<String>

    fun fetchDeviceHash(): Observable<String>

    val savedLoginHash: Single<String>

    /** [savedLoginHash], under the name that the home presenter uses. */
    fun getLoginHash(): Single<String> = savedLoginHash

    fun observeLoginStatus(): Observable<Boolean>

    fun observeUserId(): Single<String>

    fun fetchUserId(force: Boolean): Single<String>

    companion object {
        /** True for the member ids of the test accounts (see TestAccountFilter). */
        fun isTestAccount(accountPreferences: UserSettings): Boolean =
            TestAccountFilter.isTestAccount(accountPreferences)
    }
}
