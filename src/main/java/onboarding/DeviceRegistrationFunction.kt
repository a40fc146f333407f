package onboarding

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Resumes a failed device registration with one more registration attempt; an error of that one
 * goes on to the subscriber.
 */
internal class DeviceRegistrationFunction(private val owner: SmsAuthViewModel) : Function<Throwable, CompletableSource> {
    override fun apply(error: Throwable): CompletableSource = owner.manager.registerDevice(true)
}
