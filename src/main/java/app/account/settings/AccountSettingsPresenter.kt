/*
 * Implements the account settings presenter on top of several data managers, using the schedulers
 * and disposables inherited from the base view model. Each account stream from the pay gateway is
 * paired with the locally stored hasLinkage flag and then passed through buildLinkage. Depending
 * on the account, buildLinkage saves the email, sub and pay status locally, runs the full
 * clearAccount logout, or clears that local state. Only SpaException failures reach errorSubject.
 * Logout failures go through AccountErrorHandler instead. Remote configs are pushed into a
 * BehaviorSubject that is exposed read-only.
 */
package app.account.settings

import app.account.AccountInfo as Account
import app.member.MemberBusinessModel as AccountResult
import app.account.linkage.PaymentGateway as AccountDataManager
import android.webkit.WebView
import app.account.presenter.BaseViewModel as BasePresenter
import com.quamenix.data.common.SpaException
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusBusinessModel
import app.config.FeatureFlagsConfiguration
import app.config.NetworkStateObserver
import app.config.AppContextHolder as WebViewCacheHelper
import app.startup.AppConfig as RemoteConfig
import app.config.Signal
import kotlin.Pair
import provision.ProvisionState as LinkageStatus
import app.account.AuthCallbacks as LocalDataManager
import account.settings.SettingGroup as AccountMenu
import account.settings.AccountSettingItem as AccountMenuItem
import app.order.data.OrderStatusDataManager
import app.payment.PaymentDataManager
import app.prefs.RemoteDataSource as AccountPreferencesDataManager
import app.remoteconfig.RemoteConfigSource as RemoteConfigDataManager
import io.reactivex.rxjava3.core.Observable
import localization.LocalizationDataManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.mixed.CompletableAndThenObservable
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class AccountSettingsPresenter(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    private val accountDataManager: AccountDataManager<AccountResult, Account>,
    private val withdrawalDataManager: LocalizationDataManager,
    private val accountPreferencesDataManager: AccountPreferencesDataManager,
    private val localDataManager: LocalDataManager,
    private val orderStatusDataManager: OrderStatusDataManager<OrderStatusBusinessModel, OrderDetailBusinessModel>,
    private val webViewCacheHelper: WebViewCacheHelper,
    private val featureFlagsConfiguration: FeatureFlagsConfiguration,
    private val paymentDataManager: PaymentDataManager,
    private val remoteConfigDataManager: RemoteConfigDataManager<RemoteConfig>
) : BasePresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    AccountSettings {

    /**
     * Fed only by handleAccountError. As a PublishSubject it delivers only errors raised after a
     * subscriber joins.
     */
    private val errorSubject = PublishSubject.create<Throwable>()
    /**
     * Keeps the latest fetched config, so a late subscriber to getRemoteConfigs still receives it.
     */
    private val remoteConfigs: BehaviorSubject<RemoteConfig> = BehaviorSubject.create()

    override fun getMenu(): AccountMenu {
        // Keeps AccountMenuItem.setting in its order and drops each flag-gated item whose flag is
        // off. Items not listed in the when are always kept. For example, if only the gift card
        // flag is off, GIFT_CARD is the only item removed.
        val menuItems = AccountMenuItem.setting.filterTo(arrayListOf()) {
            when (it) {
                AccountMenuItem.ORDER_SETTING -> featureFlagsConfiguration.isOrderSettingEnabled()
                AccountMenuItem.E_NEWS_LETTER -> featureFlagsConfiguration.isENewsLetterEnabled()
                AccountMenuItem.EDIT_EMAIL -> featureFlagsConfiguration.isEditEmailEnabled()
                AccountMenuItem.CONFIRM_MYSIZE -> featureFlagsConfiguration.isConfirmMySizeEnabled()
                AccountMenuItem.GIFT_CARD -> featureFlagsConfiguration.isGiftCardEnabled()
                AccountMenuItem.SUBMITTED_REVIEW -> featureFlagsConfiguration.isSubmittedReviewEnabled()
                AccountMenuItem.CREDIT_CARD -> featureFlagsConfiguration.isCreditCardEnabled()
                else -> true
            }
        }

        // Logout and withdraw form a second group that no feature flag can hide.
        val additionalMenu = arrayListOf(AccountMenuItem.LOGOUT, AccountMenuItem.WITHDRAW)

        return AccountMenu(menuItems, additionalMenu)
    }

    override fun getLinkageUid(): Observable<String> = accountDataManager.getLinkageUid()

    override fun getAccountLinkage(): Observable<Account> {
        val accounts: Observable<Account> = accountDataManager.getCardInfo()
        // Pairs each card-info emission with the stored hasLinkage value. The false argument means
        // errors are not delayed, so the first failure ends the stream.
        val withLocalLinkage: Observable<Pair<Account, Boolean>> = ObservableFlatMapSingle(accounts, { account: Account ->
            val localLinkage = accountPreferencesDataManager.hasLinkage()
            val toPair = AccountWithLocalLinkage(account)
            SingleMap(localLinkage) { toPair(it) }
        }, false)
        // The account is emitted only after buildLinkage completes. Because that Completable
        // swallows its errors, a failed local save still lets the account through.
        return withLocalLinkage.flatMap { (account, localLinkage) ->
            CompletableAndThenObservable(account.buildLinkage(localLinkage), Observable.just(account))
        }
    }

    override fun refreshAccount(forceRefresh: Boolean) {
        // Failures go through handleAccountError, so only SpaException instances reach
        // errorSubject.
        accountDataManager.loadLinkage(true, forceRefresh).executeCallWithErrorHandler {
            handleAccountError(it)
        }
    }

    /**
     * Same pairing as getAccountLinkage, but it starts from getUserInfo and also updates the
     * payment data manager for each emission.
     */
    override fun getLinkageWithAccount(): Observable<Account> {
        val accounts: Observable<Account> = accountDataManager.getUserInfo()
        val withLinkageState: Observable<Pair<Account, Boolean>> = ObservableFlatMapSingle(accounts, { account: Account ->
            val localLinkage = accountPreferencesDataManager.hasLinkage()
            val toPair = AccountWithLinkageState(account)
            SingleMap(localLinkage) { toPair(it) }
        }, false)
        return withLinkageState.flatMap { (account, localLinkage) ->
            val linkageStatus = account.payStatus
            // ENABLE or UNREGISTERED fires linkageEnabled only while pendingLinkageRefresh is
            // true. The flag is reset right away, so a repeated emission with the same status does
            // not fire again until something sets the flag back to true.
            if (linkageStatus == LinkageStatus.ENABLE.text || linkageStatus == LinkageStatus.UNREGISTERED.text) {
                if (paymentDataManager.pendingLinkageRefresh) {
                    paymentDataManager.linkageEnabled.onNext(true)
                    paymentDataManager.pendingLinkageRefresh = false
                }
            } else if (linkageStatus == LinkageStatus.BLOCKED.text) {
                paymentDataManager.linkageBlocked.onNext(Signal)
            }
            // Copied for every emitted account, whatever its pay status.
            paymentDataManager.also {
                it.sub = account.sub
                it.ecMemberId = account.id
            }
            // The pay device id is saved after buildLinkage. That save sits outside the
            // error-swallowing wrapper, so if it fails, the returned stream errors.
            CompletableAndThenObservable(
                account.buildLinkage(localLinkage).andThen(paymentDataManager.savePayDeviceId(account.memberCardId)),
                Observable.just(account)
            )
        }
    }

    override fun fetchRemoteConfigs() {
        // Both the subscription seen by doOnSubscribe and the one returned below are added to
        // disposables.
        val configs = remoteConfigDataManager.fetchRemoteConfig().doOnSubscribe { disposables.add(it) }
        val observable = SingleToObservable(configs)
        // Each result replaces the current config. A failed fetch goes to handleAccountError and
        // leaves the last config in place.
        val disposable = observable.subscribe({ remoteConfigs.onNext(it) }, { handleAccountError(it) }, Functions.EMPTY_ACTION)
        disposable.addTo(disposables)
    }

    override fun logout() {
        // clearAccount turns every error into completion, so this subscription never receives an
        // error.
        subscribeWithErrorHandling(clearAccount())
    }

    // Read-only view of the remote config subject
    override fun getRemoteConfigs(): ObservableHide<RemoteConfig> =
        ObservableHide(remoteConfigs)

    override fun withdraw() {
        // As with refreshAccount, only SpaException failures surface through errorSubject.
        withdrawalDataManager.withdraw(true).executeCallWithErrorHandler {
            handleAccountError(it)
        }
    }

    override fun observeLoggedIn(): Observable<Boolean> = accountPreferencesDataManager.observeLoggedIn()

    override fun emitLinkageUid() {
        subscribeWithErrorHandling(accountDataManager.emitLinkageUid())
    }

    override fun getErrorSubject(): PublishSubject<Throwable> = errorSubject

    /**
     * Runs strictly in order: delete the remote linkage, set loading and log the member out
     * locally, clear the WebView cache, clear order status, then clear the payment linkage. A
     * failure skips the remaining steps, is reported through AccountErrorHandler, and then becomes
     * completion.
     */
    fun clearAccount(): CompletableOnErrorComplete {
        // Read once when the Completable is built, not when it runs.
        val logoutFlag = featureFlagsConfiguration.isLogoutFlagEnabled()
        val loggedOut = accountDataManager.deleteLinkage(true, logoutFlag)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .doOnComplete { localDataManager.setLoading(true) }
            .andThen(accountPreferencesDataManager.logoutMember(true))
        // The WebView is created only when this step runs. clearCache(true) also removes the
        // cached files on disk.
        val clearWebViewCache = CompletableFromAction({ WebView(webViewCacheHelper.context).clearCache(true) })
        val cleared = loggedOut.andThen(clearWebViewCache)
            .andThen(orderStatusDataManager.clear())
            .andThen(paymentDataManager.clearLinkage())
        val errorHandler = AccountErrorHandler(this)
        // doOnError first hands the error to AccountErrorHandler, which wraps it with a non-forced
        // refresh action. alwaysTrue then converts every error into completion.
        return CompletableOnErrorComplete(cleared.doOnError { errorHandler(it) }, Functions.alwaysTrue())
    }


    // -------------------------------------------------------------------------------------------------------------- //
    // Utilities

    private fun handleAccountError(error: Throwable) {
        // Errors of any other type are dropped silently.
        if (error is SpaException) {
            errorSubject.onNext(error)
        }
    }

    /**
     * A logged-in account gets its email, sub and parsed pay status saved, and hasLinkage set to
     * true. A logged-out account whose local flag is true and whose sub is non-empty triggers
     * clearAccount. Every other case clears the local email, sub and linkage. Every branch
     * completes even when a step fails.
     */
    private fun Account.buildLinkage(localLinkage: Boolean): CompletableOnErrorComplete {
        return if (this.loggedIn) {
            // The second let is not a safe call, so a null payStatus skips fromText and passes
            // null on to saveLinkageStatus.
            this.payStatus?.let {
                LinkageStatus.fromText(it)
            }.let {
                CompletableOnErrorComplete(
                    accountPreferencesDataManager.saveEmail(accountEmail)
                        .andThen(accountPreferencesDataManager.saveHasLinkage(true))
                        .andThen(accountPreferencesDataManager.saveSub(sub))
                        .andThen(paymentDataManager.saveLinkageStatus(it)), Functions.alwaysTrue()
                )
            }
        } else if (localLinkage && sub.isNotEmpty()) {
            // For example, loggedIn false, localLinkage true and sub "abc" run the full logout.
            // With an empty sub, the else branch clears only local state.
            clearAccount()
        } else {
            CompletableOnErrorComplete(
                accountPreferencesDataManager.clearEmail()
                    .andThen(accountPreferencesDataManager.saveHasLinkage(false))
                    .andThen(accountPreferencesDataManager.clearSub())
                    .andThen(paymentDataManager.clearLinkage()), Functions.alwaysTrue()
            )
        }
    }

}
