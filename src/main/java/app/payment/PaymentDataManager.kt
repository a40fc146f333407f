package app.payment

import app.config.Signal
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import payment.AccountResult
import payment.PayRemoteConfigEntity
import provision.MigrationInfo
import provision.ProvisionState

/**
 * Holds the payment state: what is stored on the device goes through [local], and the events that
 * screens, the Flutter bridge and deep links hand to each other go through the subjects here.
 */
class PaymentDataManager(val local: PaymentLocal) {

    /** The account API the payment onboarding checks email verification with; set by the app component. */
    lateinit var accountRepository: app.account.linkage.AccountRemoteDataSource

    /** The bank list API of the BankPay registration; set by the app component. */
    lateinit var bankRepository: app.payment.data.BankRepository

    // -------------------------------------------------------------------------------------------------------------- //
    // Events

    val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val accountErrorSubject: PublishSubject<Throwable> = PublishSubject.create()
    val deactivationErrorSubject: PublishSubject<Exception> = PublishSubject.create()

    /** The latest account lists, replayed to late subscribers. */
    val accountSubject: BehaviorSubject<AccountResult> = BehaviorSubject.create()

    /** The latest default payment method; all-empty when none is chosen. */
    val defaultCardMethodSubject: BehaviorSubject<MigrationInfo> = BehaviorSubject.create()

    /** The id of a newly chosen default payment method. */
    val defaultPaymentMethodChangedSubject: PublishSubject<String> = PublishSubject.create()

    val activationResultSubject: PublishSubject<Any> = PublishSubject.create()
    val registrationErrorSubject: PublishSubject<Any> = PublishSubject.create()
    val registerCardResultSubject: PublishSubject<Any> = PublishSubject.create()
    val registerBankResultSubject: PublishSubject<Any> = PublishSubject.create()
    val cancelResultSubject: PublishSubject<Any> = PublishSubject.create()
    val deleteResultSubject: PublishSubject<Any> = PublishSubject.create()
    /** The same subject, under the name the card registration reports a registration block on. */
    val deletePaymentResultSubject: PublishSubject<Any> get() = deleteResultSubject
    val loginStateSubject: PublishSubject<Any> = PublishSubject.create()
    val loginStateChangedSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** The payComplete body handed over by the member deep link and the notification. */
    val customerIdSubject: PublishSubject<String> = PublishSubject.create()
    /** The same subject as blueGatePayloadSubject, under the name the Dart side's BlueGate data is handed on (FlutterDataSource.setBlueGateData). */
    val deviceIdSubject: PublishSubject<String> get() = blueGatePayloadSubject

    /**
     * Requests to start the pay registration (the UQPay registration deep link), each carrying
     * whether a token refresh is running then.
     */
    val registerRequestSubject: PublishSubject<Boolean> = PublishSubject.create()

    /** The pay data that the Dart side hands over (an empty map when reading it failed there). */
    val payDataSubject: PublishSubject<Map<out Any?, Any?>> = PublishSubject.create()
    val analyticsEventsSubject: PublishSubject<Map<*, *>> = PublishSubject.create()

    /** A payment method id picked on the CVV page, with whether it was picked. */
    val cardSelectionSubject: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()
    val pinAttemptsSubject: PublishSubject<Int> = PublishSubject.create()
    val migrationResultSubject: PublishSubject<Int> = PublishSubject.create()
    val blueGatePayloadSubject: PublishSubject<String> = PublishSubject.create()

    val linkageEnabled: PublishSubject<Boolean> = PublishSubject.create()
    val linkageBlocked: PublishSubject<Signal> = PublishSubject.create()

    /** The end (epoch milliseconds) of the current card registration block. */
    val blockRegistrationSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    /** The card registration block ran out. */
    val blockRegistrationEnded: PublishSubject<Signal> = PublishSubject.create()

    /** The member id, replayed to the pay card that subscribes after it was fetched. */
    val memberIdSubject: BehaviorSubject<String> = BehaviorSubject.create()
    val qrCodeUnlockedSubject: PublishSubject<Boolean> = PublishSubject.create()
    val openSmsauthScreenSignal: PublishSubject<Boolean> = PublishSubject.create()
    val openOnboardingActivity: PublishSubject<Boolean> = PublishSubject.create()

    // -------------------------------------------------------------------------------------------------------------- //
    // State held for this process

    /** Set when a linkage was asked for; AccountSettingsPresenter clears it once the linkage shows. */
    var pendingLinkageRefresh = false

    /** The linked account's identifiers, updated on every account emission. */
    var sub: String? = null
    var ecMemberId: String? = null

    var promotionCode: String? = null
    val hasPromotionCode: Boolean
        get() = !promotionCode.isNullOrBlank()

    var requiresBiometrics = false
    var showBanner = true
    var isEmailVerificationDone = false
    var isTokenRefreshing = false
    private var biometricAvailable = false

    /** Pay settings from remote config; a default entity until they are fetched. */
    var paymentAccountState: PayRemoteConfigEntity = PayRemoteConfigEntity(null, false, true, true)

    /** True while an account is linked, that is while its sub is known. */
    val isLoggedIn: Boolean
        get() = !sub.isNullOrEmpty()

    // -------------------------------------------------------------------------------------------------------------- //
    // Stored state

    val payStatus: ProvisionState
        get() = ProvisionState.fromText(local.getPayStatus())

    fun registrationState(): ProvisionState = payStatus

    fun isRegistered(): Boolean = !payStatus.isUnregistered()

    fun isPayRegistered(): Boolean = isRegistered()

    /** The stored pay status text, as reported to analytics. */
    fun getAnalyticsPaymentStatus(): String = local.getPayStatus()

    fun putPayStatus(state: ProvisionState): Completable = Completable.fromAction {
        local.sharedPreferences.edit().putString("pay_status", state.text).apply()
    }

    /**
     * Stores [id] as the default payment method ("designated_id"), which the next account fetch
     * matches against; with [notify] the new id is also published.
     */
    fun putDefaultCardId(id: String, notify: Boolean): Completable = Completable.fromAction {
        local.sharedPreferences.edit().putString("designated_id", id).apply()
        if (notify) defaultPaymentMethodChangedSubject.onNext(id)
    }

    fun putSmsAuthComplete(complete: Boolean): Completable = Completable.fromAction {
        local.sharedPreferences.edit().putBoolean("sms_authentication_completed", complete).apply()
    }

    fun isBiometricsEnabled(): Boolean = local.sharedPreferences.getBoolean("biometrics_enabled", false)

    fun setBiometricsEnabled(enabled: Boolean) {
        local.sharedPreferences.edit().putBoolean("biometrics_enabled", enabled).apply()
    }

    /** Whether the QR code asks for device authentication (read back as isPayLocalAuthEnabled). */
    fun setAuthenticationRequired(required: Boolean) {
        local.sharedPreferences.edit().putBoolean("terminal_auth_enabled", required).apply()
    }

    /** Whether the QR code asks for device authentication, as setAuthenticationRequired stored it. */
    fun isAuthenticationRequired(): Boolean = local.sharedPreferences.getBoolean("terminal_auth_enabled", false)

    fun setBiometricAvailable(available: Boolean) {
        biometricAvailable = available
    }

    /**
     * Ends pay on this device: the stored pay status, which the pay card reads, becomes
     * unregistered, and the withdrawal is marked pending; the membership screen sends it on its
     * next refresh and then clears the mark (see PaymentLocal.hasPendingWithdrawal).
     */
    fun withdrawDevice() {
        local.sharedPreferences.edit().putBoolean("pending_withdrawal", true)
            .putString("pay_status", ProvisionState.UNREGISTERED.text).apply()
    }

    /**
     * The pay state handed to the login page, read from the stored state on each subscription.
     * The default method's fields are read from the stored "default_card" JSON in the order
     * PaymentAccountsSuccessHandler builds it: id, code, name.
     */
    val payData: Observable<Map<String, Any>>
        get() = Observable.fromCallable {
            val preferences = local.sharedPreferences
            val defaultCard = preferences.getString("default_card", null)
                ?.let { JsonParser.parseString(it) as? JsonObject }
                ?.entrySet()?.map { it.value.asString }
            mapOf<String, Any>(
                "isUQPayEnabled" to local.hasEnabledPay(),
                "uqPayUserType" to registrationState().text,
                "deviceId" to (preferences.getString("uuid", "") ?: ""),
                "paymentMethodId" to (defaultCard?.getOrNull(0) ?: ""),
                "defaultPaymentMethodCode" to (defaultCard?.getOrNull(1) ?: ""),
                "defaultPaymentMethod" to (defaultCard?.getOrNull(2) ?: "")
            )
        }

    /** Forgets the linked account. */
    fun clearLinkage(): Completable = Completable.fromAction {
        sub = null
        ecMemberId = null
        pendingLinkageRefresh = false
    }

    /** Removes every stored payment value and the state held for this process. */
    fun resetLocalPaymentData(): Completable = Completable.fromAction {
        local.sharedPreferences.edit().clear().apply()
        promotionCode = null
        requiresBiometrics = false
        isEmailVerificationDone = false
        isTokenRefreshing = false
    }

    /** Signs the device out of payment: the linkage and the stored payment state are dropped. */
    fun logout(): Completable = clearLinkage().andThen(resetLocalPaymentData())

    // -------------------------------------------------------------------------------------------------------------- //
    // Banks (BankPay registration)

    /** The banks that an account can be registered with, as last loaded. */
    val bankSubject: BehaviorSubject<List<provision.BankInfo>> = BehaviorSubject.create()

    /**
     * Loads the bank list again and publishes it on [bankSubject]: the list stored under "banks"
     * (JSON), empty while none is stored. Without force an unchanged list is not published again.
     */
    fun refreshBanks(force: Boolean): Completable = Completable.fromAction {
        val json = local.sharedPreferences.getString("banks", null)
        val banks: List<provision.BankInfo> = if (json.isNullOrEmpty()) {
            emptyList()
        } else {
            com.google.gson.Gson().fromJson(json, Array<provision.BankInfo>::class.java)?.toList() ?: emptyList()
        }
        if (force || bankSubject.value != banks) bankSubject.onNext(banks)
    }

    // -------------------------------------------------------------------------------------------------------------- //
    // Card list

    /** Why pay is stopped for this member, once known; null while it is not. */
    @get:JvmName("currentDeactivationState")
    var deactivationState: provision.DeactivationState? = null

    fun getDeactivationState(): provision.DeactivationState? = deactivationState

    /** The customer access token the payment calls carry (empty while none is stored). */
    fun getAccessTokenStream(): io.reactivex.rxjava3.core.Single<String> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            local.sharedPreferences.getString("customer_access_token", "") ?: ""
        }

    /**
     * Fetches the member's payment methods from the pay API (GET uqpay/accounts): the answer goes
     * through PaymentAccountsSuccessHandler (default method, then the lists on [accountSubject]); a
     * failure, mapped to its API error, through PaymentAccountsErrorHandler, and then fails the fetch.
     */
    fun fetchPaymentAccounts(): Completable = Completable.defer {
        val config = accountRepository.config
        accountRepository.api.getPaymentAccounts(config.getRegion(), config.getLocale())
            .onErrorResumeNext { io.reactivex.rxjava3.core.Single.error(accountRepository.errorMapper.toApiException(it)) }
            .doOnSuccess(PaymentAccountsSuccessHandler(this))
            .doOnError(PaymentAccountsErrorHandler(this))
            .ignoreElement()
    }

    /**
     * Removes the payment method id from the account lists: the new lists go through
     * PaymentAccountsSuccessHandler as a fetched answer does, so the default (stored "default_card")
     * follows the stored designated id, which the card list has moved before.
     */
    fun removePaymentAccount(id: String): Completable = Completable.fromAction {
        val current = accountSubject.value
        if (current != null) {
            PaymentAccountsSuccessHandler(this)(
                com.quamenix.data.common.entity.SPAResponseT(null, AccountResult(
                    current.bankAccounts?.filter { it.id != id },
                    current.creditCards?.filter { it.id != id },
                    current.dPay?.filter { it.id != id }
                ))
            )
        }
    }

    // -------------------------------------------------------------------------------------------------------------- //
    // Pay card

    /** A coupon to show on the pay card (its image url). */
    val couponSubject: PublishSubject<PayCoupon> = PublishSubject.create()

    /** The member is blocked from paying. */
    val userBlockedErrorSubject: PublishSubject<Throwable> = PublishSubject.create()

    /** Card registration is blocked for now. */
    val registrationBlocked: PublishSubject<Signal> = PublishSubject.create()

    /** Whether the SMS authentication of pay is complete. */
    val smsAuthSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The state of the customer access token of the payment calls. */
    val customerAccessTokenErrorSubject: PublishSubject<common.CustomerAccessTokenError> = PublishSubject.create()

    /**
     * A payment method was registered: whether other methods were registered already (then the pay
     * card asks whether it becomes the default), and its id.
     */
    val paymentCardRegisteredSubject: PublishSubject<Pair<Boolean, String>> = PublishSubject.create()

    /** The payment SDK's helper and the failures it reports that do not stop the screen. */
    val cspHelper: CspHelper = CspHelper()

    /**
     * Reads the stored pay state again and publishes it (pay status, SMS authentication), then
     * fetches the account lists. A failed fetch is reported by PaymentAccountsErrorHandler (on the
     * error subjects), not to the caller; nothing here blocks the calling thread.
     */
    fun fetchPaymentData(): Completable = Completable.fromAction {
        smsAuthSubject.onNext(local.sharedPreferences.getBoolean("sms_authentication_completed", false))
    }.andThen(fetchPaymentAccounts().onErrorComplete())

    /** The member's pay status; with refresh it is read again from the stored state. */
    fun getCustomerStatus(refresh: Boolean): io.reactivex.rxjava3.core.Single<ProvisionState> =
        io.reactivex.rxjava3.core.Single.fromCallable { payStatus }

    /** The default payment method of every account emission; all-empty while none is chosen. */
    fun getDefaultCard(refresh: Boolean): Observable<MigrationInfo> {
        val source = Observable.defer {
            if (defaultCardMethodSubject.hasValue()) defaultCardMethodSubject.hide()
            else defaultCardMethodSubject.hide().startWithItem(MigrationInfo("", "", ""))
        }
        return if (refresh) fetchPaymentAccounts().andThen(source) else source
    }

    /** The pay status, now and after every account emission. */
    fun registeredPaymentStream(): Observable<ProvisionState> =
        accountSubject.hide().map { payStatus }.startWithItem(payStatus)

    /** Stores deviceId as this device's pay device id ("uuid") and hands it on. */
    fun syncDeviceState(deviceId: String): io.reactivex.rxjava3.core.Single<String> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            local.sharedPreferences.edit().putString("uuid", deviceId).apply()
            deviceId
        }
}
