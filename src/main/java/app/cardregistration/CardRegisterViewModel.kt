/*
 * Holds the card registration form's state for data binding: observable fields for card number,
 * expiry date, CVV and account label, their error flags, and PublishSubjects that carry form
 * events to the screen. Listeners in this package feed field changes in and call
 * updateSubmitEnabled after edits. RegisterErrorHandler sets the error flags and emits the error
 * events. updateSubmitEnabled combines the three validators with a non-empty label check into
 * submitEnabled.
 */
package app.cardregistration

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.linkage.PaymentGateway
import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import app.payment.credit.CardRegistrationCallbacks
import app.config.Signal as UnitValue
import app.payment.provision.ProvisionData
import app.payment.validation.CardInputValidator
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import payment2.PaymentAccountSetting
import payment2.PaymentMember
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class CardRegisterViewModel(
    val accountDataManager: PaymentGateway<PaymentMember, PaymentAccountSetting>,
    val paymentCallback: CardRegistrationCallbacks,
    val manager: PaymentDataManager
) : BaseViewModel(), CardInputValidator {

    // Input and validation fields
    val cardNumber = ObservableField<String>("")
    val cardNumberLength = ObservableField<Int>(0)
    /**
     * Starts at CardTextFormatter.MAX_LENGTH and is narrowed by CardNumberChangeListener to the
     * detected card type's numberLength.
     */
    val maxCardNumberLength = ObservableField<Int>(CardTextFormatter.MAX_LENGTH)
    val expiryDate = ObservableField<String>("")
    val cvv = ObservableField<String>("")
    val accountLabel = ObservableField<String>("")
    var cardNumberCache = ""
    var cvvCache = ""
    /**
     * RegisterErrorHandler sets these to true for fields the server reports invalid;
     * CvvChangeListener recomputes cvvError on each CVV change.
     */
    val accountNumberError = ObservableBoolean(false)
    val expiryDateError = ObservableBoolean(false)
    val cvvError = ObservableBoolean(false)
    val accountLabelError = ObservableBoolean(false)

    // Events
    val cardNumberChangedEvent = PublishSubject.create<UnitValue>()
    val changeEvent = PublishSubject.create<UnitValue>()
    val accountNumberErrorEvent = PublishSubject.create<Pair<String, Int>>()
    val expiryDateErrorEvent = PublishSubject.create<Pair<String, Int>>()
    val accountNumberCompleteEvent = PublishSubject.create<UnitValue>()
    val expiryDateCompleteEvent = PublishSubject.create<UnitValue>()
    val cvvCompleteEvent = PublishSubject.create<UnitValue>()
    val provisionSubject = PublishSubject.create<ProvisionData>()
    val submitEnabled = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val submitEvent = PublishSubject.create<UnitValue>()
    val resetEvent = PublishSubject.create<UnitValue>()
    val accountLabelEvent = PublishSubject.create<String>()
    val submitResultEvent = PublishSubject.create<Boolean>()
    val errorDialogEvent = PublishSubject.create<UnitValue>()
    val blockedEvent = PublishSubject.create<UnitValue>()
    val registerErrorEvent = PublishSubject.create<UnitValue>()
    /**
     * Emitted by CvvErrorDialog when its button is pressed.
     */
    val cvvRetrySubject = PublishSubject.create<UnitValue>()
    /**
     * RegisterErrorHandler sends the exception here for code E510006 and for codes in
     * fourthErrorCodes or firstErrorCodes.
     */
    val cspRegisterErrorSubject = PublishSubject.create<CspRegisterCardException>()
    val openCreditCardScanner = PublishSubject.create<UnitValue>()
    val updateCreditCard = PublishSubject.create<UnitValue>()
    val showCardCvvDescription = PublishSubject.create<UnitValue>()

    // Events of the card form binding (cardform.CardFormBinding)
    val detailsEvent = PublishSubject.create<UnitValue>()
    val helpEvent = PublishSubject.create<UnitValue>()
    val registerEvent = PublishSubject.create<UnitValue>()
    val registerCompleteEvent = PublishSubject.create<UnitValue>()

    var cardTypeName: String = ""

    override val disposables = CompositeDisposable()

    companion object {
        // Strips every slash, then inserts one at index 2 if more than two characters remain. For
        // example "1226" gives "12/26" and "12/2" becomes "122" and then "12/2", while "12" stays
        // without a slash.
        fun formatExpiryDate(value: String): String {
            val expiryDate = StringBuilder(value.replace("/", ""))
            if (expiryDate.length > 2) {
                expiryDate.insert(2, "/")
            }
            return expiryDate.toString()
        }
    }

    /**
     * Check if all ASCII digits
     */
    override fun isDigitsOnly(s: String): Boolean = CardInputValidator.Defaults.isAsciiDigits(s)

    /**
     * Check if expiry date is in MM/YY format and passes the expiry check

     * @return true if valid, false otherwise
     */
    fun isExpiryDateValid(): Boolean {
        val expiryDateInput = expiryDate.get() ?: ""
        // Demands exactly two digits, a slash and two digits, such as "08/27". Because &&
        // short-circuits, isValidExpiry runs only on input of that shape, and a null field counts
        // as empty and fails.
        return expiryDateInput.matches(Regex("^\\d{2}/\\d{2}\$")) &&
            CardInputValidator.Defaults.isValidExpiry(expiryDateInput)
    }

    /**
     * Check if card number is of valid length
     */
    fun isCardNumberValid(): Boolean {
        val cardNumberInput = cardNumber.get() ?: ""
        // UNKNOWN is rejected outright. Otherwise the length must equal that type's numberLength
        // exactly, so a partly typed number fails.
        val cardType = CardTextFormatter.fromCardNumber(cardNumberInput)
        return cardType != CardTextFormatter.UNKNOWN && cardNumberInput.length == cardType.numberLength
    }

    /**
     * Check if CVV is 3 or 4 characters long, and is all ASCII digits
     */
    fun isCvvValid(): Boolean {
        val cvvInput = cvv.get() ?: ""
        // 3 until 5 covers 3 and 4, so "123" and "1234" pass while "12", "12345" or empty input
        // fail.
        return CardInputValidator.Defaults.isAsciiDigits(cvvInput) &&
            cvvInput.length in 3 until 5
    }

    /**
     * Update state of Submit button depending on validation of other fields
     */
    fun updateSubmitEnabled() {
        // Computed from the field values alone, not from the error flags, so a flag set by
        // RegisterErrorHandler does not by itself disable submit.
        val enabled =
            isCardNumberValid() &&
                isExpiryDateValid() &&
                isCvvValid() &&
                (accountLabel.get() ?: "").isNotEmpty()
        submitEnabled.set(enabled)
    }
}
