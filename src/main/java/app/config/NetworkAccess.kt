package app.config

import app.util.ConnectionUtil
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Completes once the device has network access: at once when it is online at subscription, else
 * when the monitor next reports a connection (a system callback with internet, or a status with a
 * Wi-Fi or cellular transport). BaseViewModel starts this wait after an unknown-host failure.
 */
fun NetworkStatusMonitor.awaitNetworkAccess(): Completable = Completable.defer {
    if (ConnectionUtil.isConnected()) {
        Completable.complete()
    } else {
        Observable.merge(
            stateObservable.map { it == true },
            networkStatusObservable.map { it?.wifiEnable == true || it?.mobileEnable == true }
        ).filter { it }.firstOrError().ignoreElement()
    }
}
