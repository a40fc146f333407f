/*
 * Turns Retrofit failures into domain exceptions by parsing JSON error bodies with Gson.
 * HttpException becomes ApiException, and an RxJava Result becomes SpaException carrying the HTTP
 * status and any parsed error code. Any other throwable passes through unchanged.
 */
package app.data

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.quamenix.data.common.entity.ErrorResponse
import com.quamenix.data.common.entity.SpaErrorResponse
import retrofit2.HttpException
import retrofit2.adapter.rxjava3.Result
import com.google.gson.Gson

class ErrorMapper(val gson: Gson) {

    fun toApiException(error: Throwable): Throwable {
        return if (error is HttpException) error.toApiError() else error
    }

    fun <T> toSpaException(result: Result<T>): Throwable {
        // If result.response() is null, result.error() is returned, or a bare Exception when that is also null.
        return result.response()?.run {
            // A successful response still yields a bare Exception. For a failed one, the error
            // body text is parsed with the raw HTTP status.
            if (isSuccessful) Exception() else errorBody()?.string().toSpaApiError(raw().code)
        } ?: result.error() ?: Exception()
    }

    private fun String?.toSpaApiError(httpCode: Int): Throwable {
        // Gson returns null for null input, so a missing body yields a SpaException with a null
        // error code.
        return gson.fromJson(this, SpaErrorResponse::class.java)
            ?.error?.code
            .let {
                SpaException(httpCode, it, null)
            }
    }

    private fun HttpException.toApiError(): Throwable {
        // Without a parseable body code, the HTTP status is used as the code, and the id and
        // message stay null.
        return gson.fromJson(response()?.errorBody()?.string(), ErrorResponse::class.java)
            .let {
                ApiException(
                    it?.error?.code ?: code(),
                    it?.error?.id, it?.error?.message,
                    this
                )
            }
    }
}
