/*
 * Publishes the device's connectivity as a stream of booleans. The stream is seeded from the
 * active network when the observer is built, then refreshed by a default-network callback that is
 * registered on start and removed on stop.
 */
package com.quamenix.uqpay.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Follows the device's network while the observing screen is started: networkStream holds true
 * while a network is available and false while none is.
 */
class NetworkObserver(val context: Context) : DefaultLifecycleObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    /**
     * Declared after connectivityManager because property initializers run in order and
     * isConnected needs it.
     */
    val networkStream: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isConnected())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkStream.onNext(true)
        }

        override fun onLost(network: Network) {
            // Another network may still be up, so the state is read again rather than set to
            // false.
            networkStream.onNext(isConnected())
        }
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean =
        connectivityManager?.activeNetworkInfo?.isConnected ?: false

    override fun onStart(owner: LifecycleOwner) {
        networkStream.onNext(isConnected())
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unregistering a callback that is not registered throws, and runCatching swallows that.
        runCatching { connectivityManager?.unregisterNetworkCallback(callback) }
    }
}
