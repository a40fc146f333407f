package app.update

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.FeatureFlagsConfiguration
import app.error.BaseErrorViewModel
import app.payment2.ServiceHelpers
import app.prefs.CommonPreferences
import app.config.InstanceHolder
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

class ForceUpdateViewModel(
    val useCase: ForceUpdateUseCase,
    val commonPreferences: CommonPreferences,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase) {
    /**
     * Unset until ConfigUpdateHandler runs, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedMemberId: String
    val enabledSubject: PublishSubject<Boolean> = ServiceHelpers.createSubject("create()")
    val queryInputSubject: PublishSubject<String> = ServiceHelpers.createSubject("create()")
    val connectionErrorSubject: PublishSubject<InstanceHolder> = ServiceHelpers.createSubject("create()")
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
