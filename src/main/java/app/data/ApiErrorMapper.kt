/*
 * Turns a Retrofit Result into a Single of the response body or an error. Transport failures pass
 * through unchanged. Non-2xx replies become an ApiException built from the JSON error body. A
 * success with no body becomes a plain Exception. Bodies that arrive are emitted after logging
 * whether they came from the network or the cache.
 */
package app.data

import android.util.Log
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.entity.ErrorResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result

class ApiErrorMapper<T : Any>(private val handler: ErrorMapper) :
    Function1<Result<T>, Single<T>> {

    override operator fun invoke(t: Result<T>): Single<T> {
        val response = t.response()
        val wrappedData: T? = response?.body()
        val throwable = t.error()

        // The !! is only reached when throwable is null, which in a Retrofit Result means a
        // response is present.
        if (throwable != null || !response!!.isSuccessful || wrappedData == null) {
            var error: Throwable? = throwable
            if (response != null) {
                error = if (!response.isSuccessful) {
                    // An absent error body parses to null, so the HTTP status is used as the code;
                    // a body with an error code overrides that status.
                    val errorResponse: ErrorResponse? =
                        handler.gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                    ApiException(
                        errorResponse?.error?.code ?: response.code(),
                        errorResponse?.error?.id,
                        errorResponse?.error?.message,
                        null
                    )
                } else {
                    // The HTTP status was successful but the body was null.
                    Exception()
                }
            }
            // The Exception() fallback covers the case where there was neither a throwable nor a
            // response.
            return Single.error(error ?: Exception())
        } else {
            val rawResponse = response.raw()
            if (rawResponse != null) {
                val request = rawResponse.request
                // A response can carry both a network and a cache part; the network case is
                // checked first, so it wins in the log.
                if (rawResponse.networkResponse != null) {
                    Log.d("onResponse", "response is from NETWORK... ${request.url}")
                } else if (rawResponse.cacheResponse != null && rawResponse.networkResponse == null) {
                    Log.d("onResponse", "response is from CACHE... ${request.url}")
                }
            }
            return Single.just(wrappedData)
        }
    }
}
