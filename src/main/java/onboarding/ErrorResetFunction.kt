/*
 * Ignores the throwable, re-enables submission on the view model and emits one errorEvent signal,
 * so verifySmsCode can run again.
 */
package onboarding

import app.config.Signal as UnitValue

/* synthetic class */ class ErrorResetFunction(val viewModel: SmsAuthViewModel) : Function1<Throwable, Unit>, kotlin.jvm.internal.Lambda<Unit>(1) {
    override fun invoke(t: Throwable)  {
        this.viewModel.apply {
            canSubmit = true
            errorEvent.onNext(UnitValue)
        }
    }
}
