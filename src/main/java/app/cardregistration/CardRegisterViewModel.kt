package app.cardregistration

import androidx.databinding.n_2
import androidx.databinding.o_2
import app.account.linkage.PaymentGateway
import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import app.payment.credit.CardRegistrationCallbacks
import app.payment.model.UnitValue
import app.payment.provision.ProvisionData
import app.payment.validation.CardInputValidator
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import payment2.PaymentAccountSetting
import payment2.PaymentMember

/**
 * Card form state. Every validity check treats a null field value as an empty string.
 */
class CardRegisterViewModel(
    val accountDataManager: PaymentGateway<PaymentMember, PaymentAccountSetting>,
    val paymentCallback: CardRegistrationCallbacks,
    val manager: PaymentDataManager
) : BaseViewModel(), CardInputValidator {

    // Input and validation fields
    val cardNumber = o_2<String>("")
    val cardNumberLength = o_2<Int>(0)
    /**
     * Starts at CardTextFormatter.MAX_LENGTH until CardNumberChangeListener sets it from the
     * detected card type.
     */
    val maxCardNumberLength = o_2<Int>(CardTextFormatter.MAX_LENGTH)
    val expiryDate = o_2<String>("")
    val cvv = o_2<String>("")
    val accountLabel = o_2<String>("")
    var cardNumberCache = ""
    var cvvCache = ""
    val accountNumberError = n_2(false)
    val expiryDateError = n_2(false)
    val cvvError = n_2(false)
    val accountLabelError = n_2(false)

    // Events
    val cardNumberChangedEvent = bt.b_2<UnitValue>()
    val changeEvent = bt.b_2<UnitValue>()
    val accountNumberErrorEvent = bt.b_2<Pair<String, Int>>()
    val expiryDateErrorEvent = bt.b_2<Pair<String, Int>>()
    val accountNumberCompleteEvent = bt.b_2<UnitValue>()
    val expiryDateCompleteEvent = bt.b_2<UnitValue>()
    val cvvCompleteEvent = bt.b_2<UnitValue>()
    val provisionSubject = bt.b_2<ProvisionData>()
    val submitEnabled = n_2(false)
    val loading = n_2(false)
    val submitEvent = bt.b_2<UnitValue>()
    val resetEvent = bt.b_2<UnitValue>()
    val accountLabelEvent = bt.b_2<String>()
    val submitResultEvent = bt.b_2<Boolean>()
    val errorDialogEvent = bt.b_2<UnitValue>()
    val blockedEvent = bt.b_2<UnitValue>()
    val registerErrorEvent = bt.b_2<UnitValue>()
    val cvvRetrySubject = bt.b_2<UnitValue>()
    val cspRegisterErrorSubject = bt.b_2<CspRegisterCardException>()

    var cardTypeName: String = ""

    val disposables = fs.a_2()

    companion object {
        // Slashes are stripped first, so reformatting is idempotent. Examples: "1225" and "12/25"
        // both give "12/25"; "123" gives "12/3"; "1" stays "1".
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
        val expiryDateInput = expiryDate.b ?: ""
        // The MM/YY shape is checked first, so isValidExpiry only sees strings like "12/25". Input
        // such as "1/25" fails here.
        return expiryDateInput.matches(Regex("^\\d{2}/\\d{2}\$")) &&
            CardInputValidator.Defaults.isValidExpiry(expiryDateInput)
    }

    /**
     * Check if card number is of valid length
     */
    fun isCardNumberValid(): Boolean {
        val cardNumberInput = cardNumber.b ?: ""
        val cardType = CardTextFormatter.fromCardNumber(cardNumberInput)
        // UNKNOWN is rejected even if the input length happens to match its numberLength.
        return cardType != CardTextFormatter.UNKNOWN && cardNumberInput.length == cardType.numberLength
    }

    /**
     * Check if CVV is 3 or 4 characters long, and is all ASCII digits
     */
    fun isCvvValid(): Boolean {
        val cvvInput = cvv.b ?: ""
        // "until 5" excludes 5, so only lengths 3 and 4 pass. An empty CVV fails.
        return CardInputValidator.Defaults.isAsciiDigits(cvvInput) &&
            cvvInput.length in 3 until 5
    }

    /**
     * Update state of Submit button depending on validation of other fields
     */
    fun updateSubmitEnabled() {
        // The account label only needs to be non-empty. The && chain stops at the first failing
        // check.
        val enabled =
            isCardNumberValid() &&
                isExpiryDateValid() &&
                isCvvValid() &&
                (accountLabel.b ?: "").isNotEmpty()
        submitEnabled.s(enabled)
    }
}
