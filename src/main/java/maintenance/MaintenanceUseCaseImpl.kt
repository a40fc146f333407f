package maintenance

import app.account.AuthStateSource
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.config.NetworkStateObserver
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

class MaintenanceUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    private val appVersionCode: Int,
    networkStateObserver: NetworkStateObserver,
    private val devicesDataManager: AuthStateSource,
    private val remoteConfigDataManager: RemoteConfigSource<AppConfig>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    MaintenanceUseCase {

    /**
     * Publish subjects replay nothing, so subscribe before calling a fetch or its result is
     * missed.
     */
    private val memberIdSubject = PublishSubject.create<String>()
    private val remoteConfigSubject = PublishSubject.create<AppConfig>()

    /**
     * Each call adds another error subscription.
     */
    override fun fetchMaintenanceInfo() {
        remoteConfigDataManager.fetchRemoteConfig()
            .doOnSuccess { remoteConfigSubject.onNext(it) }
            .ignoreElement()
            .execute()

        // Errors arrive as items of their own stream and go to the error stream, so the config
        // stream stays open.
        remoteConfigDataManager.observeErrors()
            .subscribeBy(
                onNext = { handleFailure(ErrorInfo(it)) }
            )
            .addTo(disposables)
    }

    override fun fetchMemberId() {
        devicesDataManager.fetchUserId(false)
            .doOnSuccess { memberIdSubject.onNext(it) }
            .ignoreElement()
            .execute()
    }

    /**
     * hide() stops callers from casting back to the subject and pushing values.
     */
    override fun observeRemoteConfig(): Observable<AppConfig> = remoteConfigSubject.hide()

    /**
     * Whether each fetched config still asks for maintenance for this build, e.g. maintenance on
     * and disabled from version 120 with app 118 gives true; with app 120 it gives false.
     */
    override fun shouldShowMaintenance(): Observable<Boolean> {
        return remoteConfigSubject
            .map { it.isMaintenanceMode && appVersionCode < it.maintenanceDisabledAppVersion }
    }

    override fun observeMemberId(): Observable<String> = memberIdSubject.hide()
}
