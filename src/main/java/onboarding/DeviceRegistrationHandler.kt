package onboarding

import signal.Signal
import ws.addTo
import ws.subscribeBy

/**
 * On each signal, registers the device. Errors go to ErrorResetFunction, and completion moves on
 * to marking SMS auth complete.
 */
internal class DeviceRegistrationHandler(private val owner: SmsAuthViewModel) : (Signal) -> Unit {

    override fun invoke(event: Signal) {
        ls.l_2(owner.manager.registerDevice(true), DeviceRegistrationFunction(owner))
            .m(at.a_2.c)
            .subscribeBy(onError = ErrorResetFunction(owner), onComplete = AuthCompleteSubscriber(owner))
            .addTo(owner.disposables)
    }
}
