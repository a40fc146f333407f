package app.consent

import analytics.AnalyticsTracker2
import androidx.databinding.n_2
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import bt.b_2

class WithdrawViewModel(
    private val useCase: WithdrawUseCase,
    private val firebaseAnalyticsManager: AnalyticsTracker2
) : BaseErrorViewModel(useCase) {

    /**
     * Both subjects carry only InstanceHolder values, and loading starts as false.
     */
    val resultSubject: b_2<InstanceHolder> = b_2.d()
    val eventSubject: b_2<InstanceHolder> = b_2.d()
    val loading: n_2 = n_2(false)
}
