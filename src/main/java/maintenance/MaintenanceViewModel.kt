package maintenance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.AppStateBase
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.prefs.MutablePreferences
import app.account.presenter.NetworkState
import io.reactivex.rxjava3.core.Observable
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
     * The loading flag as it changes: true while the member id or the config loads (the screen
     * keeps the user's brightness), false once loaded (the screen brightens for its countdown).
     */
    val changeScreenBrightness: Observable<Boolean> = Observable.create { emitter ->
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                emitter.onNext(loadingCounter.get())
            }
        }
        loadingCounter.addOnPropertyChangedCallback(callback)
        emitter.setCancellable { loadingCounter.removeOnPropertyChangedCallback(callback) }
    }

    /**
     * Emits once the remote config no longer asks for maintenance (FlagChangeHandler sends on
     * navigationEvents then), so the screen can leave for home.
     */
    val finishMaintenance: Observable<InstanceHolder> get() = navigationEvents

    /** Taps on the maintenance page link; the screen opens updateUrl. */
    val linkClick: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The link's action, bound to the update button. */
    fun onLinkClicked() = linkClick.onNext(InstanceHolder)

    /**
     * The error stream; ActionVisibilityHandler turns submit off on an error unless a saved chat
     * id stands in for the member id.
     */
    fun observeCommonPreferences(): Observable<NetworkState> = errorObservable

    /**
     * Ending subscriptions here stops handlers from writing to these fields after the screen is
     * gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
