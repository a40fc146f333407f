package app.cardregistration

import android.view.View
import app.config.Signal as UnitValue
import app.account.AccountInfo
import app.account.linkage.PaymentGateway
import app.payment.PaymentDataManager
import app.payment3.ErrorCodes
import com.google.android.material.snackbar.Snackbar
import com.quamenix.uqpay.exceptions.CspRegisterCardException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import payment2.PaymentAccountSetting
import payment2.PaymentMember

// The names CardRegistrationFragment uses for the events and actions of CardRegisterViewModel.

/** The card number is complete: focus moves on to the expiry date. */
val CardRegisterViewModel.focusNextCreditCardNumber: Observable<UnitValue> get() = accountNumberCompleteEvent

/** The expiry date is complete. */
val CardRegisterViewModel.focusNextCreditExpiry: Observable<UnitValue> get() = expiryDateCompleteEvent

/** The CVV is complete. */
val CardRegisterViewModel.focusNextCreditCvv: Observable<UnitValue> get() = cvvCompleteEvent

/** A notice about the card being registered (its label), shown as a snackbar. */
val CardRegisterViewModel.updateNoticeCreditCard: Observable<String> get() = accountLabelEvent

/** The registration succeeded. */
val CardRegisterViewModel.cardRegistered: Observable<Boolean> get() = submitResultEvent.filter { it }

/** The CVV was refused too many times. */
val CardRegisterViewModel.cvvFiveTimesError: Observable<UnitValue> get() = cvvRetrySubject

/** The card cannot be registered. */
val CardRegisterViewModel.unavailableCard: Observable<UnitValue> get() = registerErrorEvent

/** The payment SDK refused the registration. */
val CardRegisterViewModel.cafisPittError: Observable<CspRegisterCardException> get() = cspRegisterErrorSubject

/** The form was submitted: the keyboard goes away. */
val CardRegisterViewModel.hideKeyboard: Observable<UnitValue> get() = submitEvent

/** True while the registration request runs. */
val CardRegisterViewModel.processRegistration: Observable<Boolean> get() = loadingTrigger

/** Registration is blocked for this member. */
val CardRegisterViewModel.showDeactivation: Observable<UnitValue> get() = blockedEvent

/** The registration block ran out. */
val CardRegisterViewModel.blockRegistrationEnded: Observable<UnitValue> get() = manager.blockRegistrationEnded

/** The subscriptions that end with the view model. */
val CardRegisterViewModel.compositeDisposable: CompositeDisposable get() = disposables

/** The card number changed: its length and the submit button follow it. */
fun CardRegisterViewModel.handleCardNumberChanged(signal: UnitValue) {
    cardNumberLength.set((cardNumber.get() ?: "").length)
    accountNumberError.set(false)
    updateSubmitEnabled()
}

/** A field changed: the submit button follows the form's validity. */
fun CardRegisterViewModel.handleChange(signal: UnitValue) {
    updateSubmitEnabled()
}

/** Checks the whole form once, as the listeners do after each edit. */
fun CardRegisterViewModel.validate() {
    cardNumberChangedEvent.onNext(UnitValue)
    changeEvent.onNext(UnitValue)
}

/** The SDK's error code. */
val CspRegisterCardException.error: ErrorCodes get() = errorCode

/** Marks a token refresh as running, so the next registration request waits for a new token. */
fun PaymentDataManager.refreshToken() {
    isTokenRefreshing = true
}

/** Shows text in a snackbar at the bottom of view. */
fun showSnackbar(view: View, text: String) = Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()

/** Where the registration block is kept. */
val CardRegisterViewModel.registrationDataManager: PaymentDataManager get() = manager

/**
 * The pay account setting that cards are registered to, from each linkage the gateway publishes.
 * The app's gateway publishes the signed-in account (AccountInfo, by AccountLinkageMapper), whose
 * member card id is the pay device id.
 */
fun PaymentGateway<PaymentMember, PaymentAccountSetting>.observeAccount(): Observable<PaymentAccountSetting> =
    (getCardInfo() as Observable<*>).map { linkage ->
        when (linkage) {
            is PaymentAccountSetting -> linkage
            is AccountInfo -> PaymentAccountSetting(linkage.memberCardId, linkage.payStatus)
            else -> throw IllegalStateException("Not an account linkage: $linkage")
        }
    }
