/*
 * Declares what a login screen asks of its presenter. It covers the authorize, registration,
 * privacy and account-settings URLs, cookie setup for the web view, account linkage, login with
 * the code from the redirect, and the event streams the screen observes. Several methods return
 * concrete RxJava operator classes rather than the base Observable, Completable or Single types,
 * so any implementation has to build exactly those operators.
 */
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
import io.reactivex.rxjava3.core.Single
import android.net.Uri

interface LoginContract : StreamsHolder {

	fun observeIsLoggedIn(): Observable<Boolean>

	fun updateAccount(withLogin: Boolean, isUQPayEnabled: Boolean): Completable

	fun linkAccount(linkage: Map<Any?, Any?>): CompletablePeek

	fun observeAccountData(): Observable<AccountInfo>

	fun shouldShowAppRating(): SingleFlatMap<AppConfig, Boolean>

	fun saveLastCompletedDate(value: Long)

	fun getAuthorizeUrl(hasCoupon: Boolean, mergeNotify: Boolean): Single<Uri>

	fun observeLoginFinished(): ObservableObserveOn<InstanceHolder>

	fun observeAccountChanged(): ObservableObserveOn<InstanceHolder>

	fun getPrivacyUrl(): Single<String>

	fun getAccountSettingsUrl(): Single<Uri>

	fun getRegistrationUrl(): Single<String>

	fun setCookies(): CompletableObserveOn

	fun observeSetCookieFinished(): ObservableObserveOn<String>

	fun observeLoadLocationHeaderUrl(): ObservableObserveOn<String>

	fun openWebView(url: String, shouldCreateLinkage: Boolean)

	/**
	 * In LoginPresenterImpl this only proceeds after getAuthorizeUrl has stored a state and nonce.
	 * The map's "state" must match that state, and a "code" entry is needed.
	 */
	fun login(queryMap: LinkedHashMap<String, String>)

	/**
	 * The account-settings redirect's query parameters go to login.
	 */
	fun handleLoginRedirect(queryMap: LinkedHashMap<String, String>) = login(queryMap)

	fun clearLocalData()

	fun logout()
}
