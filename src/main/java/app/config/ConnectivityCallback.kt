/*
 * Turns system network callbacks into values on the NetworkStateObserver's stateSubject, either
 * from a direct internet check or from a recomputed network state. The context is held weakly, so
 * once it is gone the capability and loss callbacks skip recomputing the state.
 */
package app.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dorritor.ja.catalogue.ext.hasInternetConnection
import java.lang.ref.WeakReference
import java.util.Timer

internal class ConnectivityCallback(
    private val connectivityManager: ConnectivityManager, private val stateHolder: NetworkStateObserver, private val contextRef: WeakReference<Context>
) : ConnectivityManager.NetworkCallback() {

    private val timer = Timer(true)

    override fun onAvailable(network: Network) {
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("onAvailable() network: $network connectivityManager: $connectivityManager _state: ${this.stateHolder.stateSubject} ")
            super.onAvailable(network)
            // Any failure here is recorded to Crashlytics instead of escaping the callback.
            stateHolder.stateSubject.onNext(connectivityManager.hasInternetConnection())
        } catch (e: Throwable) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        contextRef.get()?.also { stateHolder.updateNetworkState(NetworkStateObserver.getCurrentNetworkState(it)) }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // False goes out at once; the delayed ReconnectTask then reports whatever network remains,
        // running on the timer's daemon thread.
        stateHolder.stateSubject.onNext(false)
        contextRef.get()?.also {
            timer.schedule(ReconnectTask(WeakReference(it), stateHolder), 100) // 少し待ってからネットワーク状態を再取得する
        }
    }

}
