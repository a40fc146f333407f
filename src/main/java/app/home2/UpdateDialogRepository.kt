/*
 * Decides whether the update dialog may show and records when it was last checked.
 * observeDialogEnabled zips the remote config, the stored next-sync time and the chat session
 * state, then passes them to UpdateDueCheck. refreshLastCheck saves the current time through
 * subscribeWithErrorHandling.
 */
package app.home2

import app.account.presenter.BaseViewModel
import app.config.NetworkStatusMonitor
import app.prefs.ReactivePreferences
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles

class UpdateDialogRepository(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStatusMonitor,
    private val remoteConfigDataManager: RemoteConfigSource<AppConfig>,
    private val commonPreferencesDataManager: ReactivePreferences
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), UpdateDialogGate {

    override fun observeDialogEnabled(requiredVersion: Int): Single<Boolean> {
        val config = remoteConfigDataManager.fetchRemoteConfig()
        val nextSync = commonPreferencesDataManager.observeNextSyncTime()
        val chatSession = commonPreferencesDataManager.observeChatSession()
        // An error in any of the three sources, or in the check itself, gives false, so a failed
        // fetch keeps the dialog hidden.
        return Singles.zip(config, nextSync, chatSession)
            .map(UpdateDueCheck(requiredVersion))
            .onErrorReturn { false }
    }

    override fun refreshLastCheck() {
        // The save is subscribed as soon as this is called and stores the current time in
        // milliseconds.
        persistDelay(commonPreferencesDataManager.saveDelay(System.currentTimeMillis()))
    }

    /** Runs the save as subscribeWithErrorHandling does, disposed with this object. */
    private fun persistDelay(save: io.reactivex.rxjava3.core.Completable) = subscribeWithErrorHandling(save)
}
