/*
 * Implements RegionSettings on injected stores. The region choice is written to regionDataManager
 * and read back from it as one pair. Reset and refresh each pass a completable from
 * accountPreferencesDataManager to the base class's subscribeCompletable. resetSettings alone also
 * writes a flag directly, hiding the badge.
 */
package app.settings

import app.account.AuthCallbacks
import app.account.AuthStateSource
import app.account.LocaleStore
import app.account.presenter.BaseViewModel
import app.config.CountryCode
import app.config.NetworkStateObserver
import app.payment.PaymentDataManager
import app.prefs.MutablePreferences
import app.prefs.RemoteDataSource
import io.reactivex.rxjava3.core.Scheduler

class RegionSettingsImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    val regionDataManager: LocaleStore,
    val localDataManager: AuthCallbacks,
    paymentDataManager: PaymentDataManager,
    val accountPreferencesDataManager: RemoteDataSource,
    val devicesDataManager: AuthStateSource,
    val commonPreferences: MutablePreferences
) :
    BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), RegionSettings {

    /**
     * Clears the withdrawn flag and the badge together; the default onWithdrawCompleted routes
     * here.
     */
    override fun resetSettings() {
        subscribeCompletable(accountPreferencesDataManager.saveWithdrawn(false))
        commonPreferences.setShowBadge(false)
    }

    override fun getRegionLanguage(): Pair<String, String>? {
        return regionDataManager.getLocalePair()
    }

    override fun refreshData() {
        subscribeCompletable(accountPreferencesDataManager.markMemberIdRetrievalNeeded())
    }

    /**
     * Writes country, language and region in that order, with country and region both given
     * region.code; the default saveRegion follows this with refreshData.
     */
    override fun saveRegionLanguage(region: CountryCode, language: String) {
        regionDataManager.run {
            setCountry(region.code)
            setLanguage(language)
            region.code.let { setRegion(it) }
        }
    }
}
