package app.account.settings

import account.Account
import accountapi.AccountResult
import accountdata.AccountDataManager
import android.webkit.WebView
import base.BasePresenter
import com.quamenix.data.common.SpaException
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderDetailBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusBusinessModel
import common.FeatureFlagsConfiguration
import common.NetworkStateObserver
import common.WebViewCacheHelper
import config.RemoteConfig
import es.l_2
import es.q_2
import event.Signal
import kotlin.Pair
import linkage.LinkageStatus
import local.LocalDataManager
import ls.j_2
import menu.AccountMenu
import menu.AccountMenuItem
import order.OrderStatusDataManager
import app.payment.PaymentDataManager
import preferences.AccountPreferencesDataManager
import ps.b0_2
import ps.x_2
import qs.o_2
import remoteconfig.RemoteConfigDataManager

/**
 * Backs the account settings screen: builds the flag-filtered menu, syncs account linkage into
 * preferences and payment state, and clears local data on logout.
 */
class AccountSettingsPresenter(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkStateObserver,
    private val accountDataManager: AccountDataManager<AccountResult, Account>,
    private val accountPreferencesDataManager: AccountPreferencesDataManager,
    private val localDataManager: LocalDataManager,
    private val orderStatusDataManager: OrderStatusDataManager<OrderStatusBusinessModel, OrderDetailBusinessModel>,
    private val webViewCacheHelper: WebViewCacheHelper,
    private val featureFlagsConfiguration: FeatureFlagsConfiguration,
    private val paymentDataManager: PaymentDataManager,
    private val remoteConfigDataManager: RemoteConfigDataManager<RemoteConfig>
) : BasePresenter(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    AccountSettings {

    private val errorSubject = bt.b_2<Throwable>()
    private val remoteConfigs: bt.a_2<RemoteConfig> = bt.a_2.z()

    override fun getMenu(): AccountMenu {
        // Each listed item is shown only when its feature flag is on; any item not listed is
        // always kept.
        val menuItems = AccountMenuItem.setting.filterTo(mutableListOf()) {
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

        // Logout and withdraw are always offered, whatever the feature flags say.
        val additionalMenu = arrayListOf(AccountMenuItem.LOGOUT, AccountMenuItem.WITHDRAW)

        return AccountMenu(menuItems, additionalMenu)
    }

    override fun getEmail(): l_2<String> = accountDataManager.getEmail()

    /**
     * Pairs each account with the stored local linkage flag, then saves or clears linkage through
     * buildLinkage and emits the account.
     */
    override fun getAccountLinkage(): l_2<Account> {
        val accounts: b0_2<Account> = accountDataManager.getAccount()
        val withLocalLinkage: l_2<Pair<Account, Boolean>> = x_2(accounts) { account: Account ->
            val localLinkage = accountPreferencesDataManager.getLocalLinkage()
            val toPair = AccountWithLocalLinkage(account)
            qs.l_2(localLinkage) { toPair(it) }
        }
        return withLocalLinkage.l { (account, localLinkage) ->
            os.a_2(account.buildLinkage(localLinkage), l_2.o(account))
        }
    }

    override fun refreshAccount(forceRefresh: Boolean) {
        // Failures reach the error subject only when they are SpaException; all others are dropped
        // by handleAccountError.
        subscribeWithErrorHandler(accountDataManager.refreshAccount(true, forceRefresh)) {
            handleAccountError(it)
        }
    }

    override fun getLinkageWithAccount(): l_2<Account> {
        val accounts: b0_2<Account> = accountDataManager.getLatestAccount()
        val withLinkageState: l_2<Pair<Account, Boolean>> = x_2(accounts) { account: Account ->
            val localLinkage = accountPreferencesDataManager.getLocalLinkage()
            val toPair = AccountWithLinkageState(account)
            qs.l_2(localLinkage) { toPair(it) }
        }
        return withLinkageState.l { (account, localLinkage) ->
            val linkageStatus = account.linkageStatus
            // ENABLE and UNREGISTERED both count as linked here. Resetting the pending flag means
            // linkageEnabled fires once per pending request, not on every emission.
            if (linkageStatus == LinkageStatus.ENABLE.text || linkageStatus == LinkageStatus.UNREGISTERED.text) {
                if (paymentDataManager.pendingLinkageRefresh) {
                    paymentDataManager.linkageEnabled.g(true)
                    paymentDataManager.pendingLinkageRefresh = false
                }
            } else if (linkageStatus == LinkageStatus.BLOCKED.text) {
                // BLOCKED signals on every emission, because no flag guards it.
                paymentDataManager.linkageBlocked.g(Signal)
            }
            // Updated on every emission so payment calls use the latest account's identifiers.
            paymentDataManager.also {
                it.sub = account.sub
                it.ecMemberId = account.ecMemberId
            }
            os.a_2(
                account.buildLinkage(localLinkage).c(paymentDataManager.updateAutoDeposit(account.autoDeposit)),
                l_2.o(account)
            )
        }
    }

    override fun fetchRemoteConfigs() {
        // Both the inner fetch subscription and the outer one are kept in disposables, so the
        // presenter releases them together.
        val configs = remoteConfigDataManager.fetch().i { disposables.add(it) }
        val observable = o_2(configs)
        val disposable = observable.c({ remoteConfigs.g(it) }, `is`.a_2.e, `is`.a_2.c)
        ws.a_2.b(disposable, disposables)
    }

    override fun logout() {
        executeCallWithErrorHandler(clearAccount())
    }

    // Read-only view of the remote config subject
    override fun getRemoteConfigs(): b0_2<RemoteConfig> =
        b0_2(remoteConfigs)

    override fun withdraw() {
        subscribeWithErrorHandler(accountDataManager.withdraw(true)) {
            handleAccountError(it)
        }
    }

    override fun isNewsLetterEnabled(): l_2<Boolean> = accountPreferencesDataManager.isNewsLetterEnabled()

    override fun signOut() {
        executeCallWithErrorHandler(accountDataManager.signOut())
    }

    override fun getErrorSubject(): bt.b_2<Throwable> = errorSubject

    fun clearAccount(): j_2 {
        // The logout flag is read at call time, so a changed flag applies to the next logout.
        val logoutFlag = featureFlagsConfiguration.isLogoutFlagEnabled()
        val loggedOut = accountDataManager.logout(true, logoutFlag)
            .m(subscribeOnScheduler)
            .j(observeOnScheduler)
            .e { localDataManager.clear() }
            .c(accountPreferencesDataManager.clear())
        // WebView needs a context to be built. clearCache(true) also removes the cache files on
        // disk.
        val clearWebViewCache = ls.c_2({ WebView(webViewCacheHelper.context).clearCache(true) }, 2)
        val cleared = loggedOut.c(clearWebViewCache)
            .c(orderStatusDataManager.clear())
            .c(paymentDataManager.clearLinkage())
        // Any failure on this path goes to handleFailure, with an account refresh as the retry.
        val errorHandler = AccountErrorHandler(this)
        return j_2(cleared.f { errorHandler(it) })
    }


    // -------------------------------------------------------------------------------------------------------------- //
    // Utilities

    private fun handleAccountError(error: Throwable) {
        // Errors of any other type are ignored here.
        if (error is SpaException) {
            errorSubject.g(error)
        }
    }

    /**
     * Three outcomes. A registered account saves its username, linked flag, sub and linkage
     * status. An unregistered account still linked locally with a non-empty sub is fully logged
     * out. Otherwise the stored linkage is cleared.
     */
    private fun Account.buildLinkage(localLinkage: Boolean): j_2 {
        return if (this.isRegistered) {
            // linkageStatus may be null, and then saveLinkageStatus receives null.
            this.linkageStatus?.let {
                LinkageStatus.fromText(it)
            }.let {
                j_2(
                    accountPreferencesDataManager.saveUsername(username)
                        .c(accountPreferencesDataManager.setLinked(true))
                        .c(accountPreferencesDataManager.saveSub(sub))
                        .c(paymentDataManager.saveLinkageStatus(it))
                )
            }
        } else if (localLinkage && sub.isNotEmpty()) {
            // Local state claims a link the server no longer has, so the whole account is cleared,
            // not just the linkage keys.
            clearAccount()
        } else {
            j_2(
                accountPreferencesDataManager.clearUsername()
                    .c(accountPreferencesDataManager.setLinked(false))
                    .c(accountPreferencesDataManager.clearSub())
                    .c(paymentDataManager.clearLinkage())
            )
        }
    }

}
