package app.loginweb

import app.account.AccountInfo
import app.account.presenter.StreamsHolder
import app.config.InstanceHolder
import app.startup.AppConfig

/**
 * Contract for the web login flow: authorize, registration, settings and privacy URLs, exchanging
 * the returned code in login, and streams for login, account and cookie events.
 */
interface LoginContract : StreamsHolder {

	fun observeIsLoggedIn(): es.l_2<Boolean>

	fun updateAccount(hasCoupon: Boolean, mergeNotify: Boolean): es.b_2

	fun linkAccount(linkage: Map<Any?, Any?>): ls.k_2

	fun observeAccountData(): es.l_2<AccountInfo>

	fun shouldShowAppRating(): qs.i_2<AppConfig, Boolean>

	fun saveLastCompletedDate(value: Long)

	fun getAuthorizeUrl(hasCoupon: Boolean, mergeNotify: Boolean): qs.n_2<String>

	fun observeLoginFinished(): ps.i0_2<InstanceHolder>

	fun observeAccountChanged(): ps.i0_2<InstanceHolder>

	fun getPrivacyUrl(): qs.n_2<String>

	fun getAccountSettingsUrl(): qs.n_2<String>

	fun getRegistrationUrl(): qs.n_2<String>

	fun getCookies(): ls.i_2

	fun observeSetCookieFinished(): ps.i0_2<String>

	fun observeLoadLocationHeaderUrl(): ps.i0_2<String>

	fun openWebView(url: String, shouldCreateLinkage: Boolean)

	/**
	 * queryMap holds the redirect's query parameters; login reads its "state" and "code" entries.
	 */
	fun login(queryMap: LinkedHashMap<String, String>)

	fun clearLocalData()

	fun logout()
}
