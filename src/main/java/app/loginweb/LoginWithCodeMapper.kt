/*
 * Builds the login request for one authorization code from the zipped pay data and basket id.
 * LoginPresenterImpl.login uses it after its state and nonce checks have passed.
 */
package app.loginweb

import app.member.MemberBusinessModel
import io.reactivex.rxjava3.core.Single

/**
 * Turns the pay data map and basket id into the login request for one login code.
 */
internal class LoginWithCodeMapper(private val presenter: LoginPresenterImpl, private val code: String) : Function1<Pair<Map<String, Any?>, String>, Single<MemberBusinessModel>> {
    override fun invoke(payDataAndBasketId: Pair<Map<String, Any?>, String>): Single<MemberBusinessModel> {
        val payData = payDataAndBasketId.first
        val basketId = payDataAndBasketId.second
        timber.log.Timber.d("Login with basketId = ".plus(basketId).plus(", pay data = ").plus(payData))
        // A missing, non-String or empty deviceId is sent as null. isUQPayEnabled falls back to
        // false when it is absent or not a Boolean.
        val deviceId = payData["deviceId"] as? String
        val isUQPayEnabled = payData["isUQPayEnabled"] as? Boolean ?: false
        val accountDataManager = presenter.accountDataManager
        // loginNonce is read with !! when invoke runs. This depends on login having found it
        // non-empty before it created this mapper.
        return accountDataManager.login(
                code,
                presenter.loginNonce!!,
                basketId,
                if (deviceId.isNullOrEmpty()) null else deviceId,
                true,
                isUQPayEnabled)
    }
}
