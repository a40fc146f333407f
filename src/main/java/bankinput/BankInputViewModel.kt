package bankinput

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.linkage.PaymentGateway
import app.config.Signal
import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import app.payment.credit.CardRegistrationCallbacks
import app.payment.util.ErrorStateUpdater
import com.quamenix.uqpay.exceptions.CspRegisterBankException
import app.cafis.CafisTaskCallable
import app.ui.button.ErrorDialogState
import com.quamenix.data.uqpay.entity.PayBankRegistrationInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.cafis.sppay.sdk.api.account.instant.CSPAccountInstantInputInformationQuery
import jp.cafis.sppay.sdk.factory.CSPApiFactory
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import jp.cafis.sppay.sdk.api.account.bankpay.CSPAccountBankPayDelegate
import jp.cafis.sppay.sdk.dto.account.instant.CSPAccountInstantInputInformationQueryResultDto
import payment2.PaymentAccountSetting
import payment2.PaymentMember

/**
 * The bank account form of the BankPay registration: the bank, the fields the member fills in
 * (branch code, account number, deposit type, account name and holder), which of them the bank
 * requires, their checks, and the events the form shows.
 */
class BankInputViewModel(
    val paymentGateway: PaymentGateway<PaymentMember, PaymentAccountSetting>,
    val paymentCallback: CardRegistrationCallbacks,
    val paymentDataManager: PaymentDataManager
) : BaseViewModel() {

    // The form
    val bankName = ObservableField<String>("")
    /** The code of the bank the account is registered with. */
    var branchCodeValue: String = ""
    val branchCode = ObservableField<String>("")
    val accountNumber = ObservableField<String>("")
    val accountName = ObservableField<String>("")
    val accountHolder = ObservableField<String>("")
    val depositType = ObservableField<DepositType>(DepositType.NONE)

    /** The SDK delegate that shows the bank's pages during the registration. */
    var delegate: CSPAccountBankPayDelegate? = null

    /** Which fields the bank requires (the instant input-information query). */
    val accountInfo = ObservableField<CSPAccountInstantInputInformationQueryResultDto>()

    /** The same query result, under the name the query's result handler uses. */
    val inputInformation: ObservableField<CSPAccountInstantInputInformationQueryResultDto>
        get() = accountInfo

    /** Whether the deposit type field is shown: the bank requires a deposit type. */
    val depositField = ObservableBoolean(false)

    // Field states
    val branchCodeState = ObservableField<BranchCodeError>(BranchCodeError.NONE)
    val accountNumberState = ObservableField<AccountNumberError>(AccountNumberError.NONE)
    val accountNameState = ObservableField<Boolean>(false)
    val registrationBlocked = ObservableBoolean(false)
    val isSubmitEnabled = ObservableBoolean(false)
    val isProcessing = ObservableBoolean(false)

    // Events
    val showDepositTypeDialog: PublishSubject<DepositType> = PublishSubject.create()
    val hideKeyboard: PublishSubject<Signal> = PublishSubject.create()
    val registrationProcessing: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val blockedAccount: PublishSubject<Signal> = PublishSubject.create()
    val bankAccountRegistered: PublishSubject<Signal> = PublishSubject.create()
    val showDeactivationDialog: PublishSubject<Any> = PublishSubject.create()
    val cafisPittError: PublishSubject<CspRegisterBankException> = PublishSubject.create()

    /** Whether registration is blocked now: true once blocked, false when the block ends. */
    val dialogState = DialogState()

    /** The member's pay account setting (device id and pay status). */
    val settingsManager = AccountSettingSource()

    /** Reports payment SDK failures to the registration's error listener. */
    val errorReporter = ErrorReporter()

    /**
     * Starts the form: the payment SDK's instant input-information query says which fields the
     * bank (branchCodeValue) requires (InputInformationResultHandler keeps the answer), the deposit
     * type field shows when it is required, and the form is checked. A refused query shows an
     * error dialog whose retry starts the form again.
     */
    fun init() {
        Single.fromCallable { queryInputInformation(branchCodeValue) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ReloadOnSubscribeHandler(this))
            .doFinally { hideProgress() }
            .subscribe({ information ->
                InputInformationResultHandler(this).invoke(information)
                depositField.set(information.depositTypeFlag)
                validate()
            }, { FetchInputInfoErrorHandler(this).invoke(it) })
            .addTo(disposables)
    }

    /**
     * Registers the account of the form with the payment SDK (BankPay), sending the fields the bank
     * requires; delegate shows the bank's pages. On success the account is registered
     * (bankAccountRegistered) and the pay card hears of the new payment method; a refusal goes to
     * cafisPittError, any other failure to the error dialog.
     */
    fun register() {
        val information = accountInfo.get() ?: return
        if (!isSubmitEnabled.get()) return
        hideKeyboard.onNext(Signal)
        val info = PayBankRegistrationInfo(
            accountType = "02",
            bankCode = branchCodeValue,
            branchCode = branchCode.get(),
            accountName = accountName.get(),
            depositType = depositTypeCode(depositType.get() ?: DepositType.NONE),
            accountNum = accountNumber.get(),
            limitType = "1",
            accountNameFlag = information.accountNameFlag,
            accountNumFlag = information.accountNumFlag,
            branchCodeFlag = information.branchCodeFlag,
            depositTypeFlag = information.depositTypeFlag
        )
        val hasOtherMethods = paymentDataManager.accountSubject.value?.let {
            !it.bankAccounts.isNullOrEmpty() || !it.creditCards.isNullOrEmpty() || !it.dPay.isNullOrEmpty()
        } ?: false
        Single.fromCallable(CafisTaskCallable(5, info, delegate))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe({ result ->
                bankAccountRegistered.onNext(Signal)
                val paymentId = (result as? Map<*, *>)?.get("accountNum") as? String ?: ""
                paymentDataManager.paymentCardRegisteredSubject.onNext(Pair(hasOtherMethods, paymentId))
            }, { error ->
                RegisterErrorLogger(error)
                if (error is CspRegisterBankException) {
                    errorReporter.report(error.errorCode, Exception(error))
                    cafisPittError.onNext(error)
                } else {
                    showErrorDialog(ErrorDialogState(errorMessage = errorMessageOf(error)))
                }
            })
            .addTo(disposables)
    }

    /** Which registration fields the bank requires, as the payment SDK answers; a refusal is thrown. */
    private fun queryInputInformation(bankCode: String): CSPAccountInstantInputInformationQueryResultDto {
        val api = CSPApiFactory.getApi(CSPAccountInstantInputInformationQuery::class.java)
        api.dto.bankCode = bankCode
        if (!api.execute()) {
            val result = api.resultDto
            throw CspRegisterBankException(CspRegisterBankException.ErrorInfo(result.developmentMessage, result.errorMessage))
        }
        return api.resultDto.also { if (it.bankCode == null) it.bankCode = bankCode }
    }

    /** The SDK's code of a deposit type (ordinary 1, current 2, savings 4); none for NONE. */
    private fun depositTypeCode(type: DepositType): String? = when (type) {
        DepositType.ORDINARY -> "1"
        DepositType.CURRENT -> "2"
        DepositType.SAVINGS -> "4"
        DepositType.NONE -> null
    }

    /**
     * Checks every required field and enables submitting when all pass and registration is not
     * blocked.
     */
    fun validate() {
        val information = accountInfo.get()
        val branchOk = information?.branchCodeFlag != true ||
            ErrorStateUpdater.hasRequiredDigits(this, branchCode.get() ?: "")
        val accountOk = information?.accountNumFlag != true ||
            ErrorStateUpdater.hasRequiredDigits(this, accountNumber.get() ?: "")
        val depositOk = information?.depositTypeFlag != true ||
            (depositType.get() ?: DepositType.NONE) != DepositType.NONE
        val nameOk = information?.accountNameFlag != true || !accountName.get().isNullOrBlank()
        isSubmitEnabled.set(!registrationBlocked.get() && branchOk && accountOk && depositOk && nameOk)
    }

    /** Empties the form's fields and checks it again. */
    fun reset() {
        branchCode.set("")
        accountNumber.set("")
        accountName.set("")
        accountHolder.set("")
        depositType.set(DepositType.NONE)
        validate()
    }

    fun showProgress() {
        isProcessing.set(true)
        registrationProcessing.onNext(true)
    }

    fun hideProgress() {
        isProcessing.set(false)
        registrationProcessing.onNext(false)
    }

    /** Passes a failure with the SDK's error code to the registration callbacks' error listener. */
    inner class ErrorReporter {
        fun report(errorCode: String, throwable: Exception) = paymentCallback.reportError(errorCode, throwable)
    }

    /** Registration blocks, as the payment data manager reports them. */
    inner class DialogState {
        val registrationBlocked: Observable<Boolean> = Observable.merge(
            paymentDataManager.registrationBlocked.map { true },
            paymentDataManager.blockRegistrationEnded.map { false }
        )
    }

    /** The member's pay account setting, read from the payment data manager. */
    inner class AccountSettingSource {
        /** The current setting, then again after every account list emission. */
        fun observeAccountSetting(): Observable<PaymentAccountSetting> =
            paymentDataManager.accountSubject.hide().map { currentSetting() }.startWithItem(currentSetting())

        private fun currentSetting() = PaymentAccountSetting(
            paymentDataManager.local.sharedPreferences.getString("uuid", "") ?: "",
            paymentDataManager.payStatus.text
        )
    }
}
