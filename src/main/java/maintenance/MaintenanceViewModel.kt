package maintenance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.AppStateBase
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.prefs.MutablePreferences
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject

class MaintenanceViewModel(
    val useCase: MaintenanceUseCase,
    val commonPreferences: MutablePreferences,
    val featureFlagsConfiguration: AppStateBase,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase) {

    /**
     * Publish subjects replay nothing, so late subscribers miss earlier values.
     */
    val maintenanceStateSubject: PublishSubject<Boolean> = PublishSubject.create()

    val navigationEvents: PublishSubject<InstanceHolder> = PublishSubject.create()

    val memberId = androidx.databinding.ObservableField("")

    val updateUrl = ObservableField("")

    val updateMessage = ObservableField("")

    /**
     * Stays false until a member id arrives through MemberIdChangeHandler.
     */
    val isSubmitEnabled = ObservableBoolean(false)

    val isUpdateButtonVisible = ObservableBoolean(false)

    val isMessageVisible = ObservableBoolean(false)

    /**
     * Like navigationEvents, emitted only to current subscribers.
     */
    val finishEvents: PublishSubject<InstanceHolder> = PublishSubject.create()

    /**
     * Ending subscriptions here stops handlers from writing to these fields after the screen is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
