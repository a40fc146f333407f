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

    fun shouldShowMaintenance(): Observable<Boolean>

    fun observeMemberId(): Observable<String>

    /** The member id stream, under the name the maintenance screen reads it. */
    fun memberId(): Observable<String> = observeMemberId()

    /** Asks for the member id that the screen shows; its result arrives on [memberId]. */
    fun requestMemberId() = fetchMemberId()
}
