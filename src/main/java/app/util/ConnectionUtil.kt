package app.util

import android.app.ActivityThread
import app.config.NetworkStatusMonitor

/**
 * Answers "is the device online now?" for code that holds no context or observer. It asks the
 * system at each call, with NetworkStatusMonitor's rule: online means a Wi-Fi or cellular
 * transport on the active network.
 */
object ConnectionUtil {

    fun isConnected(): Boolean {
        // The process's Application; null only before the app has started.
        val context = ActivityThread.currentApplication() ?: return false
        val status = NetworkStatusMonitor.getCurrentNetworkState(context)
        return status.wifiEnable || status.mobileEnable
    }

    fun isOffline(): Boolean = !isConnected()
}
