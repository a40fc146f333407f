package app.loginweb

import app.member.MemberBusinessModel
import io.reactivex.rxjava3.core.Single

/**
 * Turns the pay data map and basket id into the account request for one login code.
 */
internal class LoginWithCodeMapper(private val presenter: LoginPresenterImpl, private val code: String) : Function1<Pair<Map<String, Any?>, String>, Single<MemberBusinessModel>> {
    override fun invoke(_wishlistIds: Pair<Map<String, Any?>, String>): Single<MemberBusinessModel> {
        val xhoCar = _wishlistIds.first
        val xhoExpandedBrand = _wishlistIds.second
        timber.log.Timber.d("Login with basketId = ".plus(xhoExpandedBrand).plus(", pay data = ").plus(xhoCar))
        val deviceId = xhoCar["deviceId"] as? String
        val isUQPayEnabled = xhoCar["isUQPayEnabled"] as? Boolean ?: false
        val accountDataManager = presenter.accountDataManager
        // login builds this mapper only after checking loginNonce is non-empty; an empty deviceId
        // is sent as null, a missing UQPay flag as false.
        return accountDataManager.createAccountRequest(
                code,
                presenter.loginNonce!!,
                xhoExpandedBrand,
                if (deviceId.isNullOrEmpty()) null else deviceId,
                true,
                isUQPayEnabled)
    }
}
