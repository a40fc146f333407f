/*
 * Routes the completion of a Play services Task to one of four handlers, chosen by branch, and
 * casts listener and target to the types that handler expects. Branches 0 and 2 store the task's
 * string result as a session id in preferences, compare it with expectedValue and then complete a
 * CompletableEmitter. Branch 1 pushes sign-in success or failure into PaymentDataManager subjects,
 * and any other branch answers a Flutter MethodChannel.Result. The casts are unchecked, so the
 * branch, listener and target given at construction must agree, or onComplete throws
 * ClassCastException.
 */
package app.account

import app.common.EmptyEvent
import app.payment.PaymentDataManager
import app.startup.StartupPresenter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import io.flutter.plugin.common.MethodChannel
import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * listener, target and expectedValue are untyped here, and their meaning depends on branch: target
 * is an AccountRepository in branch 0 and a StartupPresenter in branch 2.
 */
class AuthTaskCompleteListener(
    listener: Any,
    expectedValue: String,
    target: Any,
    branch: Int,
) : OnCompleteListener<Any?> {

    /**
     * Fixes branch 2, so the presenter and emitter passed here match the casts in that branch.
     */
    constructor(target: StartupPresenter, listener: CompletableEmitter, expectedValue: String) : this(
        listener, expectedValue, target, 2
    )

    val target: Any
    val listener: Any
    val expectedValue: String
    val branch: Int

    init {
        this.target = target
        this.listener = listener
        this.expectedValue = expectedValue
        this.branch = branch
    }

    override fun onComplete(task: Task<Any?>) {
        when(branch) {
            0 -> {
                // A failed task still completes the emitter normally, so the subscriber sees no
                // error and the stored session id is left unchanged.
                if (!task.isSuccessful) {
                    (listener as CompletableEmitter).onComplete()
                } else {
                    val sessionId = task.result as String?

                    if ((expectedValue == sessionId)) {
                        val account = (target as AccountRepository)
                        account.preferences.setSessionId((expectedValue))
                        account.preferences.setLanguage(true)
                    } else {
                        val account = (target as AccountRepository)
                        account.preferences.setSessionId((sessionId!!))
                    }
                    (listener as CompletableEmitter).onComplete()
                }

            }
            1 -> {
                if (task.isSuccessful) {
                    timber.log.Timber.d("Firebase auth sign in successful")
                    (listener as PaymentDataManager).activationResultSubject.onNext(EmptyEvent)
                } else {
                    timber.log.Timber.d(
                        "addOnCompleteListener : failed : verificationID : $expectedValue, smsCode : $target"
                    )
                    val exception = task.exception
                    timber.log.Timber.w("signInWithCredential:failure $exception")
                    val paymentManager = (listener as PaymentDataManager)
                    // Every failure is first reported on deactivationErrorSubject and then on
                    // exactly one of registrationErrorSubject (invalid credentials) or
                    // errorSubject (anything else). A null exception goes to the else path and
                    // throws at !!.
                    paymentManager.deactivationErrorSubject.onNext(Exception(
                        exception))
                    if ((exception is FirebaseAuthInvalidCredentialsException)) {
                        (listener as PaymentDataManager).registrationErrorSubject.onNext(EmptyEvent)
                    } else {
                        (listener as PaymentDataManager).errorSubject.onNext(exception!!)
                    }
                }
            }
            2 -> {
                if (!task.isSuccessful) {
                    (listener as CompletableEmitter).onComplete()
                } else {
                    val presenter = (target as StartupPresenter)
                    // Unlike branch 0, the result is stored whatever it is, so a null result
                    // throws before the comparison.
                    val sessionId = task.result as String?
                    presenter.preferences.setSessionId(sessionId!!)
                    // An unchanged id only marks the device token as resent, while a new id is
                    // emitted on shouldRegisterFcmToken. In both cases the preference cache is
                    // invalidated before the emitter completes.
                    if ((expectedValue == sessionId)) {
                        presenter.preferences.markDeviceTokenResent()
                    } else {
                        presenter.shouldRegisterFcmToken.onNext(sessionId)
                    }
                    presenter.preferences.invalidateCache()
                    (listener as CompletableEmitter).onComplete()
                }

            }
            else -> {
                // Both outcomes go through success and never error, so the Flutter caller tells
                // them apart by a null result versus an errorCode/errorMessage map.
                if (task.isSuccessful) {
                    timber.log.Timber.tag("UQPAY")
                    timber.log.Timber.d("Firebase auth sign in successful")
                    (listener as MethodChannel.Result).success(null)
                } else {
                    timber.log.Timber.tag("UQPAY")
                    timber.log.Timber.d(
                        "addOnCompleteListener : failed : verificationID : " + expectedValue + ", verificationCode : " + target + ", exception = " + task.exception
                    )
                    // -1 stays the reported code for any failure whose code is not known.
                    var e = -1
                    val paramException: Throwable? = task.exception
                    val message: String
                    if ((paramException is FirebaseAuthException)) {
                        // errorCode is a string, so a non-numeric code such as "ERROR_X" gives
                        // null from toIntOrNull and the code falls back to -1.
                        e = paramException.errorCode.toIntOrNull() ?: -1
                        message = paramException.message ?: ""
                    } else {
                        // Error code reported for a missing network connection
                        if ((paramException is FirebaseNetworkException)) e = 17020
                        // Failures that are not FirebaseAuthException, including the network case,
                        // report the exception's message, or this fixed text when the message is
                        // null.
                        message = paramException?.message ?: "Sign In SMS auth exception"
                    }
                    (listener as MethodChannel.Result).success(mapOf(
                        "errorCode" to e,
                        "errorMessage" to message
                    ))
                }

            }
        }

    }
}
