package onboarding

import app.config.Signal
import app.payment.PaymentDataManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/*
 * The outcomes of the SMS code sign-in, as AuthTaskCompleteListener reports them on the payment
 * data manager's subjects (branch 1): success on activationResultSubject, every failure on
 * deactivationErrorSubject, then an invalid code on registrationErrorSubject and any other failure
 * on errorSubject.
 */

/** The sign-in with the SMS code succeeded. */
val PaymentDataManager.onSuccessFirebaseAuthSignIn: Observable<Signal>
    get() = activationResultSubject.map { Signal }

/** The sign-in failed for a reason other than a wrong code. */
val PaymentDataManager.onFailureFirebaseAuthSignIn: Observable<Exception>
    get() = errorSubject.map { it as? Exception ?: Exception(it) }

/** The entered code did not match. */
val PaymentDataManager.onFailureFirebaseAuthInvalidCredentials: Observable<Signal>
    get() = registrationErrorSubject.map { Signal }

/** Every failed sign-in with the credential. */
val PaymentDataManager.onFailureSignInWithCredential: Observable<Exception>
    get() = deactivationErrorSubject

/**
 * Registers this device for pay after the SMS auth: stored as the device's registration state.
 * [force] registers again even when a registration is already stored.
 */
fun PaymentDataManager.registerDevice(force: Boolean): Completable = Completable.fromAction {
    val preferences = local.sharedPreferences
    if (force || !preferences.getBoolean(KEY_DEVICE_REGISTERED, false)) {
        preferences.edit().putBoolean(KEY_DEVICE_REGISTERED, true).apply()
    }
}

/** Stores whether pay notifications are registered for this device. */
fun PaymentDataManager.registerNotification(enabled: Boolean): Completable = Completable.fromAction {
    local.sharedPreferences.edit().putBoolean(KEY_NOTIFICATION_REGISTERED, enabled).apply()
}

private const val KEY_DEVICE_REGISTERED = "device_registered"
private const val KEY_NOTIFICATION_REGISTERED = "notification_registered"
