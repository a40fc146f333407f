package app.payment2

import app.payment.PaymentDataManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import provision.Account2
import provision.BankAccount
import provision.CreditCardAccount
import provision.DPayItem

/**
 * The card list's view of the payment data: the registered accounts with the default one flagged,
 * the member's pay status, and the old card service the cards on file can be moved from.
 */
class CardListRepository(private val manager: PaymentDataManager) {

    /** The card-on-file service of the migration; set by the wiring before the list is shown. */
    lateinit var migrationSource: MigrationSource

    /** The identity check that payment requires (the member's identity must be verified). */
    val featureConfig = FeatureConfig(identityCheckEnabled = false)

    /** The id of a newly chosen default payment method. */
    val defaultPaymentMethodChangedSubject: PublishSubject<String>
        get() = manager.defaultPaymentMethodChangedSubject

    /**
     * The accounts of every account-list emission, each flagged isDefault when its id is the
     * stored default id, paired with that id. With refresh the lists are fetched again first.
     */
    fun getAccountDataWithDefaultCardId(refresh: Boolean): Observable<Pair<AccountData, String>> {
        val source = manager.accountSubject.hide().map { result ->
            val defaultId = manager.local.getPaymentSettings().getDefaultPaymentMethodId()
            val accounts = mutableListOf<Account2>()
            result.bankAccounts.orEmpty().forEach { accounts.add(BankAccount(it.id, null, it.displayName)) }
            result.creditCards.orEmpty().forEach {
                accounts.add(CreditCardAccount(it.id, CreditCardAccount.CardBrand.UNKNOWN, null, it.displayName))
            }
            result.dPay.orEmpty().forEach { accounts.add(DPayItem(it.id, it.displayName)) }
            accounts.forEach { it.isDefault = defaultId.isNotEmpty() && it.accountIdentifier == defaultId }
            Pair(AccountData(accounts), defaultId)
        }
        return if (refresh) manager.fetchPaymentAccounts().andThen(source) else source
    }

    /** The member's pay state, read from the stored state on each subscription. */
    fun userStatus(): Observable<UserStatus> = Observable.fromCallable {
        val preferences = manager.local.sharedPreferences
        UserStatus(
            isLoggedIn = manager.isLoggedIn,
            payStatus = manager.payStatus,
            memberLevel = preferences.getInt("member_level", 2),
            identityLevel = preferences.getInt("identity_level", 1),
            identityVerified = preferences.getBoolean("identity_verified", false)
        )
    }

    /** True when the old card service holds cards that can be moved to pay. */
    fun checkMigrationEligibility(): Single<Boolean> = Single.defer {
        val source = migrationSource
        source.api.getCardList(source.config.countryCode(), source.config.getLocale(), "uqPayMigration")
            .map { response -> !response.result.isNullOrEmpty() }
    }

    data class FeatureConfig(val identityCheckEnabled: Boolean)
}
