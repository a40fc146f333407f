package app.update

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.FeatureFlagsConfiguration
import app.error.BaseErrorViewModel
import app.payment2.ServiceHelpers
import app.prefs.CommonPreferences
import bt.b_2
import es.q_2
import app.config.InstanceHolder

class ForceUpdateViewModel(
    val useCase: ForceUpdateUseCase,
    val commonPreferences: CommonPreferences,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    val observeOnScheduler: q_2,
    val subscribeOnScheduler: q_2
) : BaseErrorViewModel(useCase) {
    /**
     * Unset until ConfigUpdateHandler runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedMemberId: String
    val enabledSubject: b_2<Boolean> = ServiceHelpers.createSubject("create()")
    val queryInputSubject: b_2<String> = ServiceHelpers.createSubject("create()")
    val connectionErrorSubject: b_2<InstanceHolder> = ServiceHelpers.createSubject("create()")
    val queryState = ObservableField<String>("")
    /**
     * Starts disabled; QueryChangeHandler turns it on and SubmitEnabledHandler may turn it off.
     */
    val submitEnabled = ObservableBoolean(false)
    val subtitleState = ObservableField<String>("")

    /**
     * Subscriptions are disposed before the base cleanup runs.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
