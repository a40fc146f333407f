package onboarding

import callbacks.ViewModelCallbacks
import ws.addTo
import ws.subscribeBy

/**
 * Runs when device registration completes. It marks SMS auth complete and registers notifications,
 * and both subscriptions are tied to owner.disposables.
 */
internal class AuthCompleteSubscriber(private val owner: SmsAuthViewModel) : () -> Unit {

    override fun invoke() {
        val single = owner.manager.putSmsAuthComplete(true)
            .f(PaymentErrorLogger)
            .j(ds.a_2.mainThread())
        val observer = ks.e_2(ViewModelCallbacks(owner, 11))
        single.b(observer)
        observer.addTo(owner.disposables)

        // errors of the notification registration are ignored
        owner.manager.registerNotification(true)
            .j(ds.a_2.mainThread())
            .onErrorComplete()
            .subscribeBy(onComplete = OnboardingCompleteAction(owner))
            .addTo(owner.disposables)
    }
}
