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
            .subscribe()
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
        // swallowed. doFinally runs ProductFlag2 on success, error or dispose.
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
            .subscribe {
                enableStatus.onNext(value)
            }.addTo(disposables)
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

}
