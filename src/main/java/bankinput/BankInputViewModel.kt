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
import io.reactivex.rxjava3.core.Observable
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
     * Starts the form: the bank's required fields are set (the instant query of the payment SDK
     * is not available here, so every field is required) and the form is checked.
     */
    fun init() {
        val information = accountInfo.get() ?: CSPAccountInstantInputInformationQueryResultDto()
        information.bankCode = branchCodeValue
        information.accountNameFlag = true
        information.depositTypeFlag = true
        information.branchCodeFlag = true
        information.accountNumFlag = true
        accountInfo.set(information)
        accountInfo.notifyChange()
        depositField.set(information.depositTypeFlag)
        validate()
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
