package app.consent

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import io.reactivex.rxjava3.subjects.PublishSubject

class WithdrawViewModel(
    private val useCase: WithdrawUseCase,
    private val firebaseAnalyticsManager: AnalyticsTracker2
) : BaseErrorViewModel(useCase) {

    /**
     * Both subjects carry only InstanceHolder values, and loading starts as false.
     */
    val resultSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val eventSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val loading: ObservableBoolean = ObservableBoolean(false)
}
