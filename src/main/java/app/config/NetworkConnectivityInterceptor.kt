/*
 * OkHttp interceptor that fails a request before it is sent when the device reports no connected
 * active network.
 */
package app.config

import android.net.ConnectivityManager
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException

internal class NetworkConnectivityInterceptor(private val connectivityManager: ConnectivityManager) : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected)
            // The exception carries the request URL, and the chain is not called.
            throw NetworkNotAvailableException(chain.request().url.toString())
        return chain.proceed(chain.request())
    }
}
