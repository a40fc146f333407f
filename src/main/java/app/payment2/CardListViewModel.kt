package app.payment2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.account.linkage.PaymentGateway
import app.binding.CanRegisterCallback
import app.binding.CanTransferCallback
import app.payment.PaymentDataManager
import payment.MigrationCard
import app.payment.credit.BaseViewModel
import app.payment.credit.CardRegistrationCallbacks
import app.ui.button.ErrorDialogState
import app.config.Signal as UnitValue
import app.util.ConnectionUtil
import com.quamenix.data.common.SpaException
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import provision.Account2
import provision.ExemptionState
import provision.ProvisionState

/**
 * Holds the card list screen state. Counts and flags here gate which registration flows
 * onPaymentTypeSelected may start.
 */
class CardListViewModel(
    val accountDataManager: PaymentGateway<PaymentMember, PaymentAccountSetting>,
    private val paymentCallback: CardRegistrationCallbacks,
    internal val manager: PaymentDataManager
) : BaseViewModel() {

    val createSignal = PublishSubject.create<UnitValue>()
    val errorSubject = PublishSubject.create<SpaException>()
    val deactivationStateSubject = PublishSubject.create<ExemptionState>()
    val loading = ObservableBoolean(false)
    val processing = ObservableBoolean(false)
    val busy = ObservableBoolean(false)
    val visible = ObservableBoolean(false)
    val refreshSignal = PublishSubject.create<UnitValue>()
    val fetchSignal = PublishSubject.create<UnitValue>()
    //계좌 등록
    val bankSignal = PublishSubject.create<UnitValue>()
    // 신용카드 등록
    val creditCardSignal = PublishSubject.create<UnitValue>()
    val unregisterSignal = PublishSubject.create<UnitValue>()
    val retrySignal = PublishSubject.create<UnitValue>()

    /** A tap on an entry of the card menu sheet. */
    val menuClicks = PublishSubject.create<UnitValue>()

    /** The id of the card chosen in the card migration list; null until one is chosen. */
    val selectedCardId = ObservableField<String>()
    val selectedCard = PublishSubject.create<MigrationCard>()
    val cancelSignal = PublishSubject.create<UnitValue>()
    val cardSelected = PublishSubject.create<Account2>()
    val accountTapped = PublishSubject.create<Account2>()
    val cardRemoved = PublishSubject.create<Account2>()
    val defaultCardPut = PublishSubject.create<Account2>()
    val enableStatus = PublishSubject.create<Boolean>()
    val disableStatus = PublishSubject.create<Boolean>()
    val creditCardCount = ObservableInt(0)
    val bankCount = ObservableInt(0)
    val hasUnregistered = ObservableBoolean(false)
    val canRegister = ObservableBoolean(true)
    val canTransfer = ObservableBoolean(true)
    val defaultCardId = ObservableField("")
    private var cards: List<MigrationCard>? = null

    // canRegister 와 canTransfer 가 모두 true 일 때만 true
    val transferAllowed: ObservableField<Boolean>

    /**
     * transferAllowed starts true and is recomputed with BooleanAndFunction whenever canRegister
     * or canTransfer changes. Both also start true, so the initial value agrees.
     */
    init {
        val allowed = ObservableField(true)
        canRegister.addOnPropertyChangedCallback(
            CanRegisterCallback(canRegister, canTransfer, allowed, BooleanAndFunction)
        )
        canTransfer.addOnPropertyChangedCallback(
            CanTransferCallback(canTransfer, canRegister, allowed, BooleanAndFunction)
        )
        transferAllowed = allowed
    }

    /**
     * 등록된 카드 중 기본 카드 선정
     */
    fun putDefaultCardById(id: String) {
        timber.log.Timber.d("putDefaultCardID : $id")
        // andThen subscribes the type-0 handler only after the put completes, so accounts are
        // refetched only after a successful put.
        manager.putDefaultCardId(id, true)
            .andThen(
                PaymentActionHandler(this, 0)
            )
            .subscribeBy(
                onError = { e ->
                    timber.log.Timber.e(e, "Error : put designated card id ")
                }
            )
            .addTo(disposables)
    }

    /**
     * 등록된 카드 중 기본 카드 선정
     */
    fun putDefaultCard(account: Account2) {
        timber.log.Timber.d("putDefaultCardId : $account")

        // onErrorComplete turns a failed put into completion. After logging, the refresh and
        // defaultCardPut run even when the put failed. A null identifier is sent as "".
        manager.putDefaultCardId(account.accountIdentifier ?: "", true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError {
                timber.log.Timber.e("Error : put designated card id ")
            }
            .onErrorComplete()
            .subscribeBy(
                onComplete = {
                    fetchPaymentCards(false)
                    this.defaultCardPut.onNext(account)
                }
            )
            .addTo(disposables)
    }

    /**
     * manager를 통해 최신 결제용 카드 목록을 받아온다
     */
    internal fun fetchPaymentCards(shouldClearErrors: Boolean) {
        // Errors are cleared only on request. putDefaultCard passes false.
        if (shouldClearErrors) clearErrors()
        // The fetch waits for an access token. A failure shows a retry dialog and is then
        // swallowed. doFinally stops the loading on success, error or dispose.
        manager
            .getAccessTokenStream()
            .flatMapCompletable { manager.fetchPaymentAccounts() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnError { e ->
                timber.log.Timber.d("CardList fetchCards error = $e")
                showError(
                    ErrorDialogState(
                        true,
                        errorMessageFor(e as Exception),
                        R.string.text_try_again,
                        RetryFetchCallback(this)
                    )
                )
            }
            .onErrorComplete()
            .doFinally(ViewModelTask(this, 2))
            .subscribeBy()
            .addTo(disposables)
    }

    /**
     * 등록용 카드 타입 선택
     * @param item 결제 타입 (계좌, 신용 카드, 미등록 카드)
     */
    fun onPaymentTypeSelected(item: PaymentMethod2) {
        // Taps while offline are ignored.
        if (ConnectionUtil.isOffline()) return
        when (item) {
            PaymentMethod2.BANK -> {
                // Bank can be added only with none registered, credit cards while fewer than two
                // exist, and an unregistered card only once. At the limit nothing is emitted.
                // Otherwise refreshSignal goes out before the flow signal.
                if (bankCount.get() < 1) {
                    refreshSignal.onNext(UnitValue)
                    bankSignal.onNext(UnitValue)
                }
            }
            PaymentMethod2.CREDITCARD -> {
                if (creditCardCount.get() < 2) {
                    refreshSignal.onNext(UnitValue)
                    creditCardSignal.onNext(UnitValue)
                }
            }
            PaymentMethod2.UNREGISTER_CREDITCARD -> {
                if (!hasUnregistered.get()) {
                    refreshSignal.onNext(UnitValue)
                    unregisterSignal.onNext(UnitValue)
                }
            }
            // d払い opens its linkage (DPayRegistrationActivity).
            PaymentMethod2.DPAY -> addDPayClick.onNext(UnitValue)
            else -> Unit
        }
    }

    /** 카드 사용 '설정' */
    fun setPayStatus(value: Boolean) {
        if (ConnectionUtil.isOffline()) return

        val manager = manager
        // A blocked pay status ignores the request. enableStatus emits the requested value only
        // after putPayStatus completes.
        if (manager.payStatus.isBlocked()) return
        refreshSignal.onNext(UnitValue)
        manager.putPayStatus(if (value) ProvisionState.ENABLE else ProvisionState.DISABLE)
            .subscribeBy(
                onError = { e ->
                    timber.log.Timber.e(e, "Error : put pay status ")
                },
                onComplete = {
                    enableStatus.onNext(value)
                }
            ).addTo(disposables)
    }

    fun selectAccount(account: Account2) {
        if (ConnectionUtil.isOffline()) return

        // Unlike setSelectedCard, this sends no refreshSignal.
        accountTapped.onNext(account)
    }

    fun setSelectedCard(account: Account2) {
        if (ConnectionUtil.isOffline()) return

        refreshSignal.onNext(UnitValue)
        cardSelected.onNext(account)
    }

    /** Fetches the payment cards again (after a removal), as [fetchPaymentCards]. */
    fun fetchPaymentCards2(shouldClearErrors: Boolean) = fetchPaymentCards(shouldClearErrors)

    /** A fetch or a removal ended: the list is no longer busy. */
    fun stopLoading() {
        loading.set(false)
        processing.set(false)
        busy.set(false)
    }

    /** The pay settings from remote config that decide which add buttons the list offers. */
    val config: CardListConfig
        get() = CardListConfig(
            CardListConfig.PaymentFeatures(
                dPayEnabled = manager.paymentAccountState.dPayEnabled,
                creditCardEnabled = manager.paymentAccountState.uniqlopayCreditCardRegistrationEnabled
            )
        )

    /** True while a card migration runs; taps on migration cards are ignored then. */
    var provisionMig: Boolean = false

    /** A migration card was tapped: it is selected unless a migration is running. */
    fun onMigrationCardClicked(migrationRunning: Boolean, card: MigrationCard) {
        if (migrationRunning || ConnectionUtil.isOffline()) return
        selectedCard.onNext(card)
    }

    // -------------------------------------------------------------------------------------------------------------- //
    // Card list screen (CardListFragment)

    /** The accounts, user status and migration service that the list shows. */
    val repository: CardListRepository by lazy { CardListRepository(manager) }

    /** The pay linkage state that the list follows. */
    val paymentStore: PaymentStore by lazy { PaymentStore(manager) }

    val isIdentityVerified = ObservableBoolean(false)
    val isPaymentRestricted = ObservableBoolean(false)
    val memberLevel = ObservableInt(0)
    val identityLevel = ObservableInt(0)
    val showCardList = ObservableBoolean(false)
    val showLogin = ObservableBoolean(false)
    val showFeatureDisabled = ObservableBoolean(false)
    val showRegisterGuide = ObservableBoolean(false)

    /** False lays the "payment disabled" overlay over the list, true fades it out. */
    val enablePayment = PublishSubject.create<Boolean>()

    val dismissDialogClick = PublishSubject.create<UnitValue>()
    val helpClick = PublishSubject.create<UnitValue>()
    /** A bank account is to be added: the bank registration opens (the signal of onPaymentTypeSelected). */
    val addBankClick: PublishSubject<UnitValue> get() = bankSignal
    /** A credit card is to be added: the card registration opens (the signal of onPaymentTypeSelected). */
    val addCardClick: PublishSubject<UnitValue> get() = creditCardSignal
    val addDPayClick = PublishSubject.create<UnitValue>()
    val usageLimitClick = PublishSubject.create<UnitValue>()

    /** The menu of this account was asked for. */
    val accountMenuClick = PublishSubject.create<Account2>()

    /** The removal of this account was asked for (the list asks for confirmation). */
    val removePaymentCard = PublishSubject.create<Account2>()

    /** This account was removed. */
    val paymentCardRemoved = PublishSubject.create<Account2>()

    /** This account became the default. */
    val cardSetAsDefault: PublishSubject<Account2> get() = defaultCardPut

    /** True while a removal runs. */
    val processDeletion = PublishSubject.create<Boolean>()

    /** The cards on file that can be moved to pay are to be listed. */
    val showMigrationCardList = PublishSubject.create<UnitValue>()

    /** A payment method was registered. */
    val completeDialog = PublishSubject.create<UnitValue>()

    /** Pay is stopped for the member. */
    val showDeactivation: PublishSubject<ExemptionState> get() = deactivationStateSubject

    /** A payment call failed with this error. */
    val errorDialog: PublishSubject<SpaException> get() = errorSubject

    /** A credit card registration to start. */
    val openCreditCard = PublishSubject.create<CardRegistrationRequest>()

    /** The cards on file of the last migration check. */
    fun setMigrationCards(list: List<MigrationCard>) {
        cards = list
    }

    /** Stores id as the default payment method, at once (a removal that follows reads it). */
    fun setDefaultCardId(id: String) {
        defaultCardId.set(id)
        manager.putDefaultCardId(id, false)
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    /** Loads the accounts; with showLoading the list shows its placeholder rows meanwhile. */
    fun loadAccounts(showLoading: Boolean) {
        if (showLoading) loadingTrigger.onNext(true)
        fetchPaymentCards(showLoading)
    }

    /** The store list row of the card menu was tapped. */
    val storeListSignal = PublishSubject.create<UnitValue>()

    fun onStoreListClicked() {
        storeListSignal.onNext(UnitValue)
    }


    /** How many accounts of one kind are registered, as the add sheet reads them. */
    class RegisteredAccounts(val count: Int) {
        val registered: Boolean get() = count > 0
    }

    /** The registered bank accounts, credit cards and d払い of the last account list fetched. */
    val bankAccountState get() = RegisteredAccounts(manager.accountSubject.value?.bankAccounts?.size ?: 0)
    val creditCardState get() = RegisteredAccounts(manager.accountSubject.value?.creditCards?.size ?: 0)
    val dPayState get() = RegisteredAccounts(manager.accountSubject.value?.dPay?.size ?: 0)
}
