package app.update

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.config.FeatureFlagsConfiguration
import app.error.BaseErrorViewModel
import app.payment2.ServiceHelpers
import app.prefs.CommonPreferences
import app.config.InstanceHolder
import app.account.presenter.NetworkState
import io.reactivex.rxjava3.core.Observable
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
    val queryInputSubject: Observable<NetworkState> get() = errorObservable
    val connectionErrorSubject: PublishSubject<InstanceHolder> = ServiceHelpers.createSubject("create()")
    val queryState = ObservableField<String>("")
    /**
     * Starts disabled; QueryChangeHandler turns it on and SubmitEnabledHandler may turn it off.
     */
    val submitEnabled = ObservableBoolean(false)
    val subtitleState = ObservableField<String>("")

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
     * Emits once the remote config no longer asks for an update (ConnectionStateHandler sends
     * on connectionErrorSubject then), so the screen can leave for home.
     */
    val finishForUpdate: Observable<InstanceHolder> get() = connectionErrorSubject

    /** The Play Store URL of the config, each time the update button is tapped. */
    val openPlayStoreForUpdate: PublishSubject<String> = PublishSubject.create()

    /**
     * The update button's action. ConfigUpdateHandler stores the config's Play Store URL in
     * selectedMemberId; before a config has arrived there is nothing to open.
     */
    fun onUpdateClicked() {
        if (::selectedMemberId.isInitialized && selectedMemberId.isNotEmpty()) {
            openPlayStoreForUpdate.onNext(selectedMemberId)
        }
    }

    /**
     * Subscriptions are disposed before the base cleanup runs.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
