/*
 * Runs once device registration completes. It marks SMS authentication complete through the
 * owner's manager, logging errors and delivering the result on the main thread. It then registers
 * for notifications and emits a verify request whether or not that registration succeeds. The two
 * calls are subscribed one after the other without waiting on each other, and both subscriptions
 * join the owner's disposables so clearing them cancels pending work.
 */
package onboarding

import callbacks.ViewModelCallbacks
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

internal class AuthCompleteSubscriber(private val owner: SmsAuthViewModel) : () -> Unit {

    override fun invoke() {
        val single = owner.manager.putSmsAuthComplete(true)
            .doOnError(PaymentErrorLogger)
            .observeOn(AndroidSchedulers.mainThread())
        val observer = CallbackCompletableObserver(Functions.ERROR_CONSUMER, ViewModelCallbacks(owner, 11))
        single.subscribe(observer)
        observer.addTo(owner.disposables)

        // errors of the notification registration are ignored
        owner.manager.registerNotification(true)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribeBy(onComplete = OnboardingCompleteAction(owner))
            .addTo(owner.disposables)
    }
}
