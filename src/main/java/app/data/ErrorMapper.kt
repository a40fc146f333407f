package app.data

import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.quamenix.data.common.entity.ErrorResponse
import com.quamenix.data.common.entity.SpaErrorResponse
import retrofit2.HttpException
import sx.d_2
import zi.i_2

class ErrorMapper(private val gson: i_2) {

    fun toApiException(error: Throwable): Throwable {
        // Only HttpException carries a response body to parse; any other throwable is returned
        // unchanged.
        return if (error is HttpException) error.toApiError() else error
    }

    fun <T> toSpaException(result: d_2<T>): Throwable {
        // If result.a is null, result.b is returned, or a bare Exception when that is also null.
        return result.a?.run {
            if (a()) Exception() else c?.k().toSpaApiError(a.d)
        } ?: result.b ?: Exception()
    }

    private fun String?.toSpaApiError(httpCode: Int): Throwable {
        return gson.e(SpaErrorResponse::class.java, this)
            ?.error?.code
            .let {
                SpaException(httpCode, it, null)
            }
    }

    private fun HttpException.toApiError(): Throwable {
        return gson.e(ErrorResponse::class.java, b?.c?.k())
            .let {
                ApiException(
                    it?.error?.code ?: a,
                    it?.error?.id, it?.error?.message,
                    this
                )
            }
    }
}
