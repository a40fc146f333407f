package app.data

import android.util.Log
import com.quamenix.data.common.entity.SPABFFResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result

/**
 * Uses the same success test as ApiErrorMapper, but every failure is built by
 * handler.toSpaException from the whole result.
 */
internal class ErrorLoggingMapper(private val handler: ErrorMapper) :
    (Result<SPABFFResponse>) -> Single<SPABFFResponse> {

    override operator fun invoke(result: Result<SPABFFResponse>): Single<SPABFFResponse> {
        val response = result.response()
        val wrappedData: SPABFFResponse? = response?.body()
        val throwable = result.error()

        if (throwable != null || !response!!.isSuccessful || wrappedData == null) {
            Log.d(
                "onResponse",
                "response is ERROR... ${response?.raw()?.request?.url ?: throwable.toString()}"
            )
            return Single.error(handler.toSpaException(result))
        } else {
            response.raw()?.let { val netdWrappedResponse = it.request
                // When both a network and a cache response exist, NETWORK is logged.
                if (it.networkResponse != null) {
                    Log.d("onResponse", "response is from NETWORK... ${netdWrappedResponse.url}")
                } else if (it.cacheResponse != null && it.networkResponse == null) {
                    Log.d("onResponse", "response is from CACHE... ${netdWrappedResponse.url}")
                }
            }

            return Single.just(wrappedData)
        }
    }
}
