package app.consent

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import io.reactivex.rxjava3.kotlin.addTo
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

    /** The terms-of-use link of the withdrawal screen: the screen opens the terms page. */
    fun onTermsClick() = eventSubject.onNext(InstanceHolder)

    /**
     * The withdraw button: asks the server to delete the membership; on success the screen opens
     * the withdrawn screen. A failure reaches the screen through error() (the use case reports it).
     */
    fun withdraw() {
        useCase.withdraw()
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe({ resultSubject.onNext(InstanceHolder) }, { })
            .addTo(disposables)
    }
}
