/*
 * Completable error handler that turns a Retrofit HttpException into a SpaException. That
 * exception carries the HTTP status, the code from the JSON error body and the original exception
 * as its cause. Any other throwable passes through unchanged.
 */
package app.data

import com.quamenix.data.common.SpaException
import com.quamenix.data.common.entity.SpaErrorResponse
import io.reactivex.rxjava3.core.Completable
import retrofit2.HttpException

internal class SpaExceptionWrapper(private val handler: ErrorMapper) : (Throwable) -> Completable {

    override operator fun invoke(throwable: Throwable): Completable {
        var error: Throwable = throwable
        if (throwable is HttpException) {
            val response = throwable.response()
            // orEmpty turns a missing body into an empty string, which Gson parses to null, so the
            // code argument becomes null.
            val responseBodyString = response?.errorBody()?.string().orEmpty()
            val errorJsonObject: SpaErrorResponse? =
                handler.gson.fromJson(responseBodyString, SpaErrorResponse::class.java)
            val spaApiException =
                SpaException(
                    throwable.code(),
                    errorJsonObject?.error?.code,
                    throwable
                )
            error = spaApiException
        }
        return Completable.error(error)
    }
}
