package maintenance

import app.account.presenter.StreamsHolder
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Observable

/**
 * Fetch methods only start loading; results arrive through the matching observe streams.
 */
interface MaintenanceUseCase : StreamsHolder {
    fun fetchMaintenanceInfo()

    fun fetchMemberId()

    fun observeRemoteConfig(): Observable<AppConfig>

    fun shouldShowMaintenance(): Observable<AppConfig>

    fun observeMemberId(): Observable<String>
}
