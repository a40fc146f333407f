/*
 * When invoked, emits a signal on the owner's verifyRequests subject.
 */
package onboarding

import app.config.Signal

internal class OnboardingCompleteAction(private val owner: SmsAuthViewModel) : () -> Unit {

    override fun invoke() {
        owner.verifyRequests.onNext(Signal)
    }
}
