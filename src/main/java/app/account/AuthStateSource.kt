package app.account

import io.reactivex.Observable
import io.reactivex.Single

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

    fun observeLoginStatus(): Observable<Boolean>

    fun observeUserId(): Single<String>

    fun fetchUserId(force: Boolean): Single<String>
}
