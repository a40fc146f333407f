/*
 * Watches whether the active network carries Wi-Fi or cellular transport and republishes changes
 * as RxJava streams. Construction takes a first reading and registers a ConnectivityCallback,
 * passing it the ConnectivityManager, this monitor and a weak context reference.
 * updateNetworkState is the only code that pushes into the private status subject, and it pushes
 * only when the status differs. Consumers read the status through a 100 ms debounce, and the
 * companion functions give one-off readings without an instance.
 */
package app.config

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.NetworkStatus
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable as ObservableDebounceTimed
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class NetworkStatusMonitor(context: Application) {

    val stateSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * A value reaches subscribers only after 3500 ms with no newer one: pushing true then false 1
     * s apart delivers just false, 3.5 s after it.
     */
    val stateObservable: ObservableDebounceTimed<Boolean> = stateSubject.debounce(3500L, TimeUnit.MILLISECONDS)

    /**
     * Filled before init runs, so init's own reading emits only if the state changed in between;
     * otherwise subscribers see nothing until a later change.
     */
    private var networkState: NetworkStatus = getCurrentNetworkState(context)

    /**
     * Must stay above init: initializers and init blocks run in source order, and the
     * updateNetworkState call in init needs this subject already built.
     */
    private val networkStatusSubject: BehaviorSubject<NetworkStatus> = BehaviorSubject.create()

    val networkStatusObservable: ObservableDebounceTimed<NetworkStatus> =
        networkStatusSubject.debounce(100L, TimeUnit.MILLISECONDS)

    /** Each change of the network status (networkStatusObservable). */
    val networkStatus: ObservableDebounceTimed<NetworkStatus> get() = networkStatusObservable

    /** The network status of the device now. */
    fun currentStatus(context: Context): NetworkStatus = getCurrentNetworkState(context)

    init {
        val contextRef = WeakReference<Context>(context)
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            updateNetworkState(queryNetworkState(connectivityManager))

            // A request listing both transports matches networks that have either one.
            val networkRequest: NetworkRequest =
                NetworkRequest
                    .Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()

            val networkCallback = ConnectivityCallback(connectivityManager, this, contextRef)
            try {
                // A SecurityException is logged and sent to Crashlytics instead of thrown, so the
                // monitor is still built but with no callback registered.
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            } catch (e: SecurityException) {
                timber.log.Timber.e("occurred SecurityException when registerNetworkCallback: $e")
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    companion object {
        fun getCurrentNetworkType(context: Context): String {
            val currentNetworkState = getCurrentNetworkState(context)
            // Wi-Fi wins when both flags are true, so a network with both Wi-Fi and cellular
            // yields the WIFI type.
            return if (currentNetworkState.wifiEnable) {
                NetworkType.WIFI.type
            } else if (currentNetworkState.mobileEnable) {
                NetworkType.CELLULAR.type
            } else {
                NetworkType.UNAVAILABLE.type
            }
        }

        fun getCurrentNetworkState(context: Context): NetworkStatus {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return NetworkStatus()
            return queryNetworkState(connectivityManager)
        }

        fun queryNetworkState(connectivityManager: ConnectivityManager): NetworkStatus {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Null capabilities make both flags false through the elvis defaults.
            val wifiEnable: Boolean = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            val mobileEnable: Boolean = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            return NetworkStatus(wifiEnable = wifiEnable, mobileEnable = mobileEnable)
        }
    }

    fun updateNetworkState(networkStatus: NetworkStatus) {
        if (networkState != networkStatus) {
            networkState = networkStatus
            // networkStatusSubject发送当前状态
            networkStatusSubject.onNext(networkState)
        }
    }
}
