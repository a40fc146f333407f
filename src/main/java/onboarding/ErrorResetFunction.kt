package onboarding

import app.config.Signal as UnitValue

/* synthetic class */ class ErrorResetFunction(val viewModel: SmsAuthViewModel) : Function1<Throwable, Unit>, vt.j_2(1) {
    override fun invoke(t: Throwable)  {
        this.viewModel.apply {
            // Re-enables verifySmsCode after a failure and signals the error.
            canSubmit = true
            errorEvent.g(UnitValue)
        }
    }
}
