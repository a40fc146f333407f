/*
 * Drives the SMS authentication screen. It normalises the entered phone number onto
 * sendCodeRequests and signs in to Firebase with the entered code. It also limits sent codes per
 * calendar day through two shared-preference values. Bindable observables hold input and screen
 * state, while PublishSubjects carry one-shot events. onCodeSent spends an attempt and may store a
 * block time; updateBlockedState reads both values and then refreshes isSubmitEnabled through
 * updateSubmitEnabled.
 */
package onboarding

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.AuthTaskCompleteListener
import app.account.linkage.PaymentGateway
import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import app.payment.credit.CardRegistrationCallbacks
import com.google.firebase.auth.FirebaseAuth
import app.config.Signal as UnitValue
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import validation.PhoneNumberValidator
import java.util.Calendar
import java.util.Date
import io.reactivex.rxjava3.subjects.PublishSubject

/*
* SMS認証画面のVM
* */
class SmsAuthViewModel(
    accountDataManager: PaymentGateway<PaymentMember, PaymentAccountSetting>,
    paymentCallback: CardRegistrationCallbacks,
    val manager: PaymentDataManager,
) : BaseViewModel(), PhoneNumberValidator {

    /**
     * Set by onCodeSent and null until a code has been sent.
     */
    var resendToken: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken? = null

    val authManager = manager
    val accountDataManager = accountDataManager

    /**
     * Emits one number, already prefixed with "+", for each sendSmsCode call with non-empty input.
     */
    val sendCodeRequests = PublishSubject.create<String>()
    val smsCode = ObservableField<String>("")
    val phoneNumber = ObservableField<String>("")
    val isLoading = ObservableBoolean(false)
    val isSubmitEnabled = ObservableBoolean(false)
    val remainingAttempts = ObservableField<Int>(0)
    val verificationId = ObservableField<String>("")
    val isBlocked = ObservableBoolean(false)
    val sendCodeStarted = PublishSubject.create<UnitValue>()
    val invalidPhoneEvent = PublishSubject.create<UnitValue>()
    val resendEvent = PublishSubject.create<UnitValue>()
    /**
     * Cleared when a sign-in starts. It is set back to true on empty input in verifySmsCode or by
     * ErrorResetFunction.
     */
    var canSubmit = true
    var maxRetryCount = 3
    val loadingEvent = PublishSubject.create<UnitValue>()
    val completedEvent = PublishSubject.create<UnitValue>()
    val successEvent = PublishSubject.create<UnitValue>()
    val navigateEvent = PublishSubject.create<UnitValue>()
    val failureEvent = PublishSubject.create<Pair<AuthErrorCode, Exception>>()
    val timeoutEvent = PublishSubject.create<UnitValue>()
    val exceptionEvent = PublishSubject.create<Exception>()
    val verifyRequests = PublishSubject.create<UnitValue>()
    val invalidCodeEvent = PublishSubject.create<UnitValue>()
    val blockedEvent = PublishSubject.create<UnitValue>()
    val dismissEvent = PublishSubject.create<UnitValue>()
    val errorEvent = PublishSubject.create<UnitValue>()
    val viewModelBridge = ViewModelBridge(this)

    /** The phone-auth callbacks that the screen hands to Firebase: the bridge above. */
    val verificationCallbacks: com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
        get() = viewModelBridge

    /** Taps on the FAQ and "no SMS received" help links. */
    val openFaq = PublishSubject.create<UnitValue>()
    val openAskSmsAuth = PublishSubject.create<UnitValue>()

    /** Fires once SMS auth is stored as complete; the screen then opens the payment methods. */
    val finishOnboarding = PublishSubject.create<UnitValue>()

    /** Asks the screen to close the soft keyboard. */
    val hideKeyboard = PublishSubject.create<UnitValue>()

    /** Fires when the member asks for the code to be sent again. */
    val resendCalled = PublishSubject.create<UnitValue>()

    /** Fires when a failed sign-in ends, so the screen hides its loading dialog. */
    val loadingDialogHidden = PublishSubject.create<UnitValue>()

    override fun validatePhoneNumber(input: String) = super.validatePhoneNumber(input)

    /**
     * Starts at most one sign-in at a time. canSubmit drops before the checks and is restored at
     * once if the code or verification id is empty. Otherwise it stays false while Firebase signs
     * in, and AuthTaskCompleteListener receives the same id and code.
     */
    fun verifySmsCode() {
        if (!canSubmit) return
        val code = smsCode.get() ?: ""
        val verificationId = this.verificationId.get() ?: ""
        canSubmit = false
        if (code.isEmpty() || verificationId.isEmpty()) {
            canSubmit = true
            invalidCodeEvent.onNext(UnitValue)
        } else {
            val credential = com.google.firebase.auth.PhoneAuthProvider.getCredential(verificationId, code)
            val taskCompleteListener = AuthTaskCompleteListener(authManager, verificationId, code, 1)
            val signIn = FirebaseAuth.getInstance().signInWithCredential(credential) as com.google.android.gms.tasks.Task<Any?>
            signIn.addOnCompleteListener(taskCompleteListener)
        }
    }

    fun sendSmsCode() {
        // Fires before validation, so it is seen even when invalidPhoneEvent follows for a null or
        // blank number.
        sendCodeStarted.onNext(UnitValue)
        val phoneNumber = this.phoneNumber.get()?.trim()
        if (phoneNumber.isNullOrEmpty()) {
            invalidPhoneEvent.onNext(UnitValue)
        } else {
            var phone = phoneNumber
            // Numbers without "+" get "+81" prefixed after dropping the leading zero, e.g.
            // "09012345678" becomes "+819012345678".
            if (!phone.startsWith("+")) {
                phone = "+81${phone.removePrefix("0")}"
            }
            sendCodeRequests.onNext(phone)
        }
    }

    /**
     * Each sent code spends one attempt, floored at zero: 1 becomes 0 and 0 stays 0. Whenever the
     * count then reads 0 or less, the current time is stored as the block date, including on
     * repeat calls at 0.
     */
    fun onCodeSent(token: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken?) {
        resendToken = token
        val settingManager = authManager.local
        val value = settingManager.getRemainingAttempts()
        val newValue = if (value - 1 < 0) 0 else value - 1
        settingManager.sharedPreferences.edit().putInt("sms_authentication_remaining_count", newValue).apply()
        val nowTs = System.currentTimeMillis()
        if (settingManager.getRemainingAttempts() <= 0) {
            settingManager.sharedPreferences.edit().putLong("sms_authentication_block_date", nowTs).apply()
        }
        updateBlockedState()
    }

    /**
     * Allows only 11 plain digits starting 070, 080 or 090, e.g. "09012345678". A "+81…" entry or
     * a null number leaves submit disabled, and blocking always disables it.
     */
    fun updateSubmitEnabled() {
        val valid = "^0[789]0\\d{8}$".toRegex().matches(phoneNumber.get() ?: "")
        isSubmitEnabled.set(valid && !isBlocked.get())
    }

    /**
     * Reports blocked only when no attempts remain and the stored block date falls on today's year
     * and day-of-year in the default time zone. A missing date reads as 0L, so it falls on an
     * earlier day.
     */
    fun updateBlockedState() {
        val currentDate = Calendar.getInstance()
        val status = if (authManager.local.getRemainingAttempts() > 0) SmsAuthStatus.OK
        else {
            var lastDate = Calendar.getInstance()
            val blockDate = authManager.local.sharedPreferences.getLong(BLOCK_DATE_KEY, 0L)
            lastDate.time = Date(blockDate)
            if (currentDate.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR) &&
                currentDate.get(Calendar.DAY_OF_YEAR) == lastDate.get(Calendar.DAY_OF_YEAR)) SmsAuthStatus.BLOCKED
            else {
                // On any later day the count is restored to SMS_REQUEST_MAX (5). For example, a
                // block set at 23:00 lifts at the first check after local midnight.
                authManager.local.sharedPreferences.edit().putInt(REMAINING_ATTEMPTS_KEY, SMS_REQUEST_MAX).apply()
                SmsAuthStatus.OK
            }
        }
        when (status) {
            SmsAuthStatus.OK -> {
                isBlocked.set(false)
                updateSubmitEnabled()
            }
            SmsAuthStatus.BLOCKED -> {
                isBlocked.set(true)
                updateSubmitEnabled()
            }
        }
    }

    /**
     * The key values match the literals onCodeSent writes, so both methods read and write the same
     * preferences.
     */
    companion object {
        const val REMAINING_ATTEMPTS_KEY = "sms_authentication_remaining_count"
        const val BLOCK_DATE_KEY = "sms_authentication_block_date"
        const val SMS_REQUEST_MAX = 5
    }
}
