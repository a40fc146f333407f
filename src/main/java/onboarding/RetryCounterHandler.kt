/*
 * Counts one failed attempt. While retries remain, it emits a dismiss. Once the count reaches
 * zero, it resets the count to 3, clears the SMS code and emits blocked. Either way, submission is
 * re-enabled.
 */
package onboarding

import app.config.Signal

internal class RetryCounterHandler(private val owner: SmsAuthViewModel) : (Signal) -> Unit {

    override fun invoke(event: Signal) {
        owner.canSubmit = true
        owner.maxRetryCount--
        if (owner.maxRetryCount > 0) {
            owner.dismissEvent.onNext(Signal)
        } else {
            owner.maxRetryCount = 3
            owner.smsCode.set("")
            owner.blockedEvent.onNext(Signal)
        }
    }
}
