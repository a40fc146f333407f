/*
 * On a signal, registers the device on an IO thread. If that fails, DeviceRegistrationFunction
 * maps the error to a completable to resume with. Any error that still remains goes to
 * ErrorResetFunction, and completion starts AuthCompleteSubscriber. The subscription is kept in
 * the owner's disposables.
 */
package onboarding

import app.config.Signal
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.schedulers.Schedulers

internal class DeviceRegistrationHandler(private val owner: SmsAuthViewModel) : (Signal) -> Unit {

    override fun invoke(event: Signal) {
        CompletableResumeNext(owner.manager.registerDevice(true), DeviceRegistrationFunction(owner))
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ErrorResetFunction(owner), onComplete = AuthCompleteSubscriber(owner))
            .addTo(owner.disposables)
    }
}
