package app.network

import io.NetworkStatus

/**
 * The last network status that the home screen saw, kept in one process-wide [instance] so that
 * its cells can ask [isConnected] without observing the network themselves.
 */
class NetworkStatusHolder {
    /** Starts with no network until the first status is stored. */
    var status: NetworkStatus = NetworkStatus()

    companion object {
        val instance = NetworkStatusHolder()

        /** True while the stored status has Wi-Fi or mobile data. */
        fun isConnected(): Boolean = instance.status.wifiEnable || instance.status.mobileEnable
    }
}
