/*
 * Shared state for the onboarding pages. Publish subjects carry UI events to subscribers such as
 * the page fragments, and the observable booleans feed data binding. Both flags start false.
 */
package onboarding

import androidx.databinding.ObservableBoolean
import app.payment.credit.BaseViewModel
import app.config.Signal
import io.reactivex.rxjava3.subjects.PublishSubject

internal class OnboardingViewModel : BaseViewModel() {

    val checkBoxStateChanged: PublishSubject<Signal> = PublishSubject.create()
    val termsButtonClicked: PublishSubject<Signal> = PublishSubject.create()
    val submitClicks: PublishSubject<Signal> = PublishSubject.create()
    val retryCount: PublishSubject<Int> = PublishSubject.create()

    val animationFinished = ObservableBoolean(false)
    val canProceed = ObservableBoolean(false)
}
