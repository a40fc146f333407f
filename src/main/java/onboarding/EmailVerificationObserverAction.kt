/*
 * Wraps the fragment's email-verification request as a no-argument callback, which the error
 * dialog can invoke to repeat the request.
 */
package onboarding

import kotlin.jvm.functions.Function0

class EmailVerificationObserverAction(private val fragment: OnboardingFragment) :
    Function0<Unit> {
    override fun invoke() {
        OnboardingFragment.subscribeEmailVerification(fragment)
    }
}
