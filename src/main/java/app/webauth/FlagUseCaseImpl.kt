/*
 * Stores a Boolean flag in ReactivePreferences, while scheduling and network observing come from
 * the base view model.
 */
package app.webauth

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.prefs.ReactivePreferences
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class FlagUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    val commonPreferencesDataManager: ReactivePreferences
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    FlagUseCase {

    /**
     * The flag is read through observeSubscribed, the value that saveWifiOnly writes.
     */
    override fun observeFlag(): Single<Boolean> = commonPreferencesDataManager.observeSubscribed()

    /**
     * The write is run here through execute(), so callers get no stream to subscribe to or wait
     * on.
     */
    override fun saveFlag(flag: Boolean) {
        commonPreferencesDataManager.saveWifiOnly(flag).execute()
    }
}
