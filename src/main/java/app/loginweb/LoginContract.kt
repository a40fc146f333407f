package app.loginweb

import app.account.AccountInfo
import app.account.presenter.StreamsHolder
import app.config.InstanceHolder
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleJust

/**
 * Contract for the web login flow: authorize, registration, settings and privacy URLs, exchanging
 * the returned code in login, and streams for login, account and cookie events.
 */
interface LoginContract : StreamsHolder {

	fun observeIsLoggedIn(): Observable<Boolean>

	fun updateAccount(hasCoupon: Boolean, mergeNotify: Boolean): Completable

	fun linkAccount(linkage: Map<Any?, Any?>): CompletablePeek

	fun observeAccountData(): Observable<AccountInfo>

	fun shouldShowAppRating(): SingleFlatMap<AppConfig, Boolean>

	fun saveLastCompletedDate(value: Long)

	fun getAuthorizeUrl(hasCoupon: Boolean, mergeNotify: Boolean): SingleJust<String>

	fun observeLoginFinished(): ObservableObserveOn<InstanceHolder>

	fun observeAccountChanged(): ObservableObserveOn<InstanceHolder>

	fun getPrivacyUrl(): SingleJust<String>

	fun getAccountSettingsUrl(): SingleJust<String>

	fun getRegistrationUrl(): SingleJust<String>

	fun getCookies(): CompletableObserveOn

	fun observeSetCookieFinished(): ObservableObserveOn<String>

	fun observeLoadLocationHeaderUrl(): ObservableObserveOn<String>

	fun openWebView(url: String, shouldCreateLinkage: Boolean)

	/**
	 * queryMap holds the redirect's query parameters; login reads its "state" and "code" entries.
	 */
	fun login(queryMap: LinkedHashMap<String, String>)

	fun clearLocalData()

	fun logout()
}
