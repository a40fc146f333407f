package paycard

import app.config.Signal
import io.reactivex.rxjava3.functions.Consumer

/** Opens the pay onboarding: its first page when asked with true, the landing page otherwise. */
class OnboardingActivityAction(private val viewModel: PayCardViewModel) : Consumer<Boolean> {
    override fun accept(onboardingPage: Boolean) {
        if (onboardingPage) viewModel.openOnboardingPage.onNext(Signal) else viewModel.openLandingPage.onNext(Signal)
    }
}
