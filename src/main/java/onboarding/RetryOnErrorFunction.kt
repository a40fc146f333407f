/*
 * Ignores the throwable and builds an auth-error handling step from the view model's auth manager,
 * using its remote request, device data and a payment retry action. It then joins that step
 * through c with a device registration.
 */
package onboarding

import app.data.handleAuthErrorCompletable
import app.payment.PaymentRetryAction

/* synthetic class */ class RetryOnErrorFunction(val viewModel: SmsAuthViewModel) : Function1<Throwable, Any?>, kotlin.jvm.internal.Lambda<Any?>(1) {
    override fun invoke(t: Throwable) =
        this.viewModel.let {
            val manager = it.authManager
            val request = manager.remote.request()
            val andResumeAction = PaymentRetryAction(manager)
            val error = handleAuthErrorCompletable(request, manager.devicesDataManager, true, andResumeAction)
            val device = manager.registerDevice(true)
            error.c(device)
        }
}
