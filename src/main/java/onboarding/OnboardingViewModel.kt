package onboarding

import androidx.databinding.ObservableBoolean
import app.payment.credit.BaseViewModel
import bt.b_2
import signal.Signal

/**
 * Shared by all onboarding pages through the parent fragment. The subjects carry UI events, and
 * the booleans bind to layouts.
 */
internal class OnboardingViewModel : BaseViewModel() {

    val checkBoxStateChanged: b_2<Signal> = b_2.create()
    val termsButtonClicked: b_2<Signal> = b_2.create()
    val submitClicks: b_2<Signal> = b_2.create()
    val retryCount: b_2<Int> = b_2.create()

    val animationFinished = ObservableBoolean(false)
    /**
     * Set to true once by the last page's delayed task.
     */
    val canProceed = ObservableBoolean(false)
}
