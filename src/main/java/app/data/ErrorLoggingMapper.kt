/*
 * Unwraps a Retrofit Result of SPAResponseT. Any failure is logged with the request URL and then
 * turned into an error by handler.toSpaException, which receives the whole Result. A failure here
 * means a transport error, a non-2xx status or a missing body. Successful bodies are logged as
 * coming from the network or the cache, then emitted.
 */
package app.data

import android.util.Log
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result

internal class ErrorLoggingMapper<T : Any>(private val handler: ErrorMapper) :
    (Result<SPAResponseT<T>>) -> Single<SPAResponseT<T>> {

    override operator fun invoke(result: Result<SPAResponseT<T>>): Single<SPAResponseT<T>> {
        val response = result.response()
        val wrappedData: SPAResponseT<T>? = response?.body()
        val throwable = result.error()

        // The !! runs only when throwable is null, so a response exists at that point.
        if (throwable != null || !response!!.isSuccessful || wrappedData == null) {
            Log.d(
                "onResponse",
                "response is ERROR... ${response?.raw()?.request?.url ?: throwable.toString()}"
            )
            return Single.error(handler.toSpaException(result))
        } else {
            response.raw()?.let { val request = it.request
                if (it.networkResponse != null) {
                    Log.d("onResponse", "response is from NETWORK... ${request.url}")
                } else if (it.cacheResponse != null && it.networkResponse == null) {
                    Log.d("onResponse", "response is from CACHE... ${request.url}")
                }
            }

            return Single.just(wrappedData)
        }
    }
}
