/*
 * Drives the web login flow. It builds the authorize URL with a fresh state and nonce, checks the
 * redirect's state in login, and chains the account request, preference saves and follow-up work
 * through the function objects in this package. Pay data and the basket id are zipped into one
 * pair before both the linkage and the login requests. Subjects reach the view through
 * scheduler-bound observables, and one-shot work is started with subscribeCompletable from
 * BaseViewModel. getAuthorizeUrl must run before login, because login returns early while no state
 * is saved.
 */
package app.loginweb

import app.account.AccountInfo
import app.account.linkage.MultiTask
import app.account.linkage.PaymentGateway
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import analytics.AnalyticsTracker
import app.config.AppStateBase
import app.config.BrandCode
import app.config.InstanceHolder
import app.config.NetworkStatusMonitor
import app.cookie.CookieWriter
import app.injection.AppComponent
import app.favorite.data.FavoriteDataManager
import app.favorite.model.FavoriteProductsBusinessModel as FavoriteBusinessModel
import app.favorite.model.FavoriteAllBusinessModel as FavoriteInfo
import app.loginurl.LoginUrlProvider
import app.member.MemberBusinessModel
import app.payment.PaymentDataManager
import app.payment.event.CancelResult
import app.prefs.RemoteDataSource
import app.prefs.ReactivePreferences
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import com.quamenix.data.uqpay.entity.PayInformation
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import java.util.LinkedHashMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.PublishSubject
import android.net.Uri

/**
 * The schedulers handed to BaseViewModel come back as the subscribeOnScheduler and
 * observeOnScheduler properties that most streams here use.
 */
class LoginPresenterImpl(
		subscribeOnScheduler: Scheduler,
		observeOnScheduler: Scheduler,
		networkStateObserver: NetworkStatusMonitor,
		val accountDataManager: PaymentGateway<MemberBusinessModel, AccountInfo>,
		val accountPreferencesDataManager: RemoteDataSource,
		val favoriteDataManager: FavoriteDataManager<FavoriteBusinessModel, FavoriteInfo>,
		val cookieDataManager: CookieWriter,
		val loginUrlProvider: LoginUrlProvider,
		val appsFlyerManager: AnalyticsTracker,
		val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
		val commonPreferencesDataManager: ReactivePreferences,
		val paymentDataManager: PaymentDataManager,
		val localDataManager: AppComponent,
		featureFlagsConfiguration: AppStateBase,
		val brand: String
) : BaseViewModel(
		subscribeOnScheduler,
		observeOnScheduler,
		networkStateObserver), LoginContract {

	/**
	 * Set by getAuthorizeUrl. login requires it to be non-empty before it builds
	 * LoginWithCodeMapper, which reads it with !!.
	 */
	var loginNonce: String? = null

	/**
	 * While this is null, login returns without doing anything. When it differs from the
	 * redirect's state, login reports a failure.
	 */
	var loginState: String? = null

	/**
	 * These PublishSubjects give late subscribers no earlier events. The view reaches them through
	 * the observe methods below, and three of those methods wrap the subject in ObservableHide.
	 */
	val loginFinishedSubject = PublishSubject.create<InstanceHolder>()

	val accountChangedSubject = PublishSubject.create<InstanceHolder>()

	val setCookieFinishedSubject = PublishSubject.create<String>()

	val loadLocationHeaderUrl = PublishSubject.create<String>()

	override fun observeIsLoggedIn(): Observable<Boolean> {
		return accountPreferencesDataManager.observeLoggedIn()
	}

	/**
	 * Fetches the remote config and passes it to CommonPreferenceCheck for the Boolean. If the
	 * fetch fails, the Single fails.
	 */
	override fun shouldShowAppRating(): SingleFlatMap<AppConfig, Boolean> {
		return SingleFlatMap(
				remoteConfigDataManager.fetchRemoteConfig(),
				CommonPreferenceCheck(this))
	}

	override fun saveLastCompletedDate(value: Long) {
		// The save is subscribed here, so the caller gets no completion or error signal.
		subscribeCompletable(commonPreferencesDataManager.saveDurationMillis(value))
	}

	override fun updateAccount(withLogin: Boolean, isUQPayEnabled: Boolean): Completable {
		return accountDataManager.loadLinkage(withLogin, isUQPayEnabled)
	}

	override fun linkAccount(linkage: Map<Any?, Any?>): CompletablePeek {
        // A missing or non-String memberId or sub is saved as an empty string instead of failing.
        val memberId = linkage["memberId"] as? String ?: ""
        val sub = linkage["sub"] as? String ?: ""

        val target1 = accountPreferencesDataManager.saveLoggedIn()
        // The four saves run strictly in order through andThen. If any of them fails, the later
        // saves are skipped.
        val task1 = target1.andThen(accountPreferencesDataManager.saveMemberId(memberId))
        val task2 = task1.andThen(accountPreferencesDataManager.saveHasLinkage(true))
        val task3 = task2.andThen(accountPreferencesDataManager.saveSub(sub))
        // MultiTask receives the whole linkage map and runs only after all four saves have
        // completed.
        return task3.doOnComplete(MultiTask(15, this, linkage)) as CompletablePeek
	}

	override fun observeAccountData(): Observable<AccountInfo> {
		return accountDataManager.getCardInfo()
	}

	override fun observeAccountChanged(): ObservableObserveOn<InstanceHolder> {
		// Unlike the other subject streams, this one is not wrapped in ObservableHide. Events are
		// delivered on observeOnScheduler with the default buffer size, and errors are not
		// delayed.
		return ObservableObserveOn(accountChangedSubject.subscribeOn(subscribeOnScheduler), observeOnScheduler, false, Observable.bufferSize())
	}

	override fun getAuthorizeUrl(hasCoupon: Boolean, mergeNotify: Boolean): Single<Uri> {
		// State and nonce are kept to check the redirect that comes back after the login
		loginState = loginUrlProvider.generateRandomString(STATE_LENGTH)
		// Every call replaces both values, so a redirect that belongs to an earlier authorize URL
		// then fails the state check in login.
		loginNonce = loginUrlProvider.generateRandomString(NONCE_LENGTH)
		if (hasCoupon) {
			// The return value of the basket id fetch is not kept.
			subscribeCompletable(accountPreferencesDataManager.getBasketId().ignoreElement().onErrorComplete())
		}
		// Single.just takes a value that is already built, so the URL is computed when this method
		// is called, not on subscription. The schedulers only change where the value is delivered.
		return Single.just(loginUrlProvider.provideAuthorizeUrl(loginState!!, loginNonce!!))
				.subscribeOn(subscribeOnScheduler)
				.observeOn(observeOnScheduler)
	}

	override fun observeLoginFinished(): ObservableObserveOn<InstanceHolder> {
		// ObservableDoOnEach runs LoginFinishHandler for every emitted event before the view
		// receives it. The hidden subject keeps subscribers from pushing events into it.
		return ObservableDoOnEach(
				ObservableHide(loginFinishedSubject),
				LoginFinishHandler(this),
				Functions.ON_ERROR_MISSING,
				Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
				.subscribeOn(subscribeOnScheduler)
				.observeOn(observeOnScheduler) as ObservableObserveOn<InstanceHolder>
	}

	override fun getRegistrationUrl(): Single<String> {
		return Single.just(loginUrlProvider.provideRegistrationUrl())
				.subscribeOn(subscribeOnScheduler)
				.observeOn(observeOnScheduler)
	}

	override fun getAccountSettingsUrl(): Single<Uri> {
		return Single.just(loginUrlProvider.provideAccountSettingsUrl())
				.subscribeOn(subscribeOnScheduler)
				.observeOn(observeOnScheduler)
	}

	override fun getPrivacyUrl(): Single<String> {
		// Which privacy URL is returned depends only on whether brand equals the code of
		// BrandCode.GU.
		return Single.just(loginUrlProvider.providePrivacyUrl(brand == BrandCode.GU.code))
				.subscribeOn(subscribeOnScheduler)
				.observeOn(observeOnScheduler)
	}

	override fun observeLoadLocationHeaderUrl(): ObservableObserveOn<String> {
		return ObservableObserveOn(ObservableHide(loadLocationHeaderUrl).subscribeOn(subscribeOnScheduler), observeOnScheduler, false, Observable.bufferSize())
	}

	override fun observeSetCookieFinished(): ObservableObserveOn<String> {
		return ObservableObserveOn(ObservableHide(setCookieFinishedSubject).subscribeOn(subscribeOnScheduler), observeOnScheduler, false, Observable.bufferSize())
	}

	override fun setCookies(): CompletableObserveOn {
		// Each emission of the session-cookie stream is a triple, and CookieFetchMapper turns it
		// into a cookie-writing Completable.
		val cookieInfo = accountDataManager.getWebViewSessionCookies()
		val fetchTask = CookieFetchMapper(this)

		// CookieFetchMapper writes the cookies for the redirect and location header URLs found in
		// the web view session's cookies.
		val target = ObservableFlatMapCompletableCompletable(cookieInfo, fetchTask, false)
		// The result completes only after the source stream ends and every inner write has
		// finished. Because delayErrors is false, the first error ends the stream.
		return CompletableObserveOn(target.subscribeOn(subscribeOnScheduler), observeOnScheduler)
	}

	override fun openWebView(url: String, shouldCreateLinkage: Boolean) {
		val obsUQPayData: Observable<Map<String, Any>> = paymentDataManager.payData

		// first with an empty-map default still yields a value when pay data completes without
		// emitting. In that case payInformation becomes null.
		val payDataSource = obsUQPayData.first(mapOf<String, Any>())
		val basketIdSource = accountPreferencesDataManager.getBasketId()

		// Pay data and the basket id are combined into one pair for createInformation.
		val single = Singles.zip(payDataSource, basketIdSource)
		// Runs only after both pay data and the basket id have arrived. It builds the optional
		// payment details and returns the linkage request.
		val createInformation = fun(pair: Pair<Map<String, Any?>, String>): Completable {
			val payData = pair.first
			val basketId = pair.second
			timber.log.Timber.d("openWebView with basketId = ".plus(basketId).plus(", pay data = ").plus(payData))

			val isUQPayEnabled = payData["isUQPayEnabled"] as? Boolean ?: false
			timber.log.Timber.d("openWebView isUQPayEnabled = ".plus(isUQPayEnabled))

			// Payment details are sent only when the map is non-empty and isUQPayEnabled is true.
			// Empty strings for deviceId, defaultPaymentMethodCode, defaultPaymentMethod and
			// paymentMethodId become null, while uqPayUserType is passed unchanged; for example,
			// deviceId "" is sent as null.
			val payInformation = if (payData.isNotEmpty() && isUQPayEnabled) {
				val uqPayUserType = payData["uqPayUserType"] as String
				val deviceId = payData["deviceId"] as String
				val deviceIdOrNull = if (deviceId.isNotEmpty()) deviceId else null
				val defaultPaymentMethodCode = payData["defaultPaymentMethodCode"] as String
				val defaultPaymentMethodCodeOrNull = if (defaultPaymentMethodCode.isNotEmpty()) defaultPaymentMethodCode else null
				val defaultPaymentMethod = payData["defaultPaymentMethod"] as String
				val defaultPaymentMethodOrNull = if (defaultPaymentMethod.isNotEmpty()) defaultPaymentMethod else null
				val paymentMethodId = payData["paymentMethodId"] as String
				PayInformation(
						uqPayUserType,
						deviceIdOrNull,
						defaultPaymentMethodCodeOrNull,
						defaultPaymentMethodOrNull,
						if (paymentMethodId.isNotEmpty()) paymentMethodId else null)
			} else {
				null
			}

			val target = accountDataManager.createLinkage(url, basketId, true, shouldCreateLinkage, payInformation)
			// Only errors from createLinkage reach LoginErrorHandler. A failure while fetching pay
			// data or the basket id skips it.
			return target.doOnError(LoginErrorHandler(this@LoginPresenterImpl))
		}
		// Subscribing here starts the linkage in the background, so openWebView returns before the
		// request finishes.
		subscribeCompletable(SingleFlatMapCompletable(single, createInformation))
		// CancelResult is emitted immediately and does not wait for the linkage result.
		paymentDataManager.cancelResultSubject.onNext(CancelResult)
	}

	override fun login(queryMap: LinkedHashMap<String, String>) {
        // When no state has been saved, login stops here without logging anything or reporting a
        // failure.
        val savedState: String = loginState ?: return
        // The state returned by the server has to match the one sent with the authorize request
        if (savedState == queryMap["state"] && loginNonce.isNotNullOrEmpty()) {
            // If the state matches but the redirect has no "code" parameter, the code only logs
            // "code null" and reports no failure.
            queryMap["code"]?.let {
                timber.log.Timber.d("Login successful")

                val obsUQPayData: Observable<Map<String, Any>> = paymentDataManager.payData
                val payDataSource = obsUQPayData.first(mapOf<String, Any>())
                val basketIdSource = accountPreferencesDataManager.getBasketId()

                val singular = Singles.zip(payDataSource, basketIdSource)
                // LoginWithCodeMapper sends the login request with this code and the saved nonce.
                // LoginResultHandler then stores the returned member state.
                val observable = SingleFlatMap(singular, LoginWithCodeMapper(this, it))
                val target = SingleFlatMapCompletable(observable, LoginResultHandler(this))
                // Errors anywhere in this chain are recorded by ErrorLogger. LoginErrorHandler is
                // not attached here, so no re-login action or cookie cleanup follows.
                val target2 = target.doOnError(ErrorLogger)

                subscribeCompletable(target2)
                // As in openWebView, CancelResult is emitted at once, before the login result
                // arrives.
                paymentDataManager.cancelResultSubject.onNext(CancelResult)
            } ?: timber.log.Timber.d("code null")

        } else {
            // Reached when the states differ or loginNonce is null or empty. The message includes
            // both the saved state and the returned state.
            handleFailure(ErrorInfo(IllegalStateException("Saved state ".plus(loginState)
                    .plus(" did not match state returned from server ").plus(queryMap["state"]))))
        }
	}

	override fun clearLocalData() {
		// logout does not call this, so callers that need local data removed call it themselves.
		localDataManager.clearLocalData()
	}

	override fun logout() {
		// Logout here only turns the welcome coupon dialog off; local data is cleared separately through
		// clearLocalData.
		subscribeCompletable(commonPreferencesDataManager.saveShowWelcomeCouponDialog(false))
	}

	companion object {

		/**
		 * The state and nonce lengths passed to generateRandomString in getAuthorizeUrl.
		 */
		private const val STATE_LENGTH = 33
		private const val NONCE_LENGTH = 32
	}
}
