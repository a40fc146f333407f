package app.webauth

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import app.prefs.ReactivePreferences
import es.q_2
import es.r_2

class FlagUseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkStateObserver,
    val commonPreferencesDataManager: ReactivePreferences
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    FlagUseCase {

    /**
     * The flag is read through observeAvailable and written through saveWifiOnly.
     */
    override fun observeFlag(): r_2<Boolean> = commonPreferencesDataManager.observeAvailable()

    override fun saveFlag(flag: Boolean) {
        // execute() runs here, so the caller receives nothing to subscribe to.
        commonPreferencesDataManager.saveWifiOnly(flag).execute()
    }
}
