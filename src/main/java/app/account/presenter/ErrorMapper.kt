package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Classifies a failure into the kind of error a screen shows.
 */
object ErrorMapper {

    /**
     * No network gives OFFLINE; an unauthorized answer (HTTP 401) means the login token has
     * expired. Every other failure gets the given default.
     */
    fun toErrorType(error: Throwable, default: ErrorInfo.ConnectionState): ErrorInfo.ConnectionState =
        when {
            error is NetworkNotAvailableException || error is UnknownHostException || error is ConnectException ->
                ErrorInfo.ConnectionState.OFFLINE
            error is ApiException && error.status == UNAUTHORIZED -> ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED
            error is SpaException && error.httpStatus == UNAUTHORIZED -> ErrorInfo.ConnectionState.EC_TOKEN_EXPIRED
            else -> default
        }

    fun mapError(error: Throwable, default: ErrorInfo.ConnectionState) = toErrorType(error, default)

    fun toErrorCode(error: Throwable, default: ErrorInfo.ConnectionState) = toErrorType(error, default)

    private const val UNAUTHORIZED = 401
}

/**
 * The kind of error this failure is, or default when it is none of the known kinds.
 */
fun Throwable.getErrorType(default: ErrorInfo.ConnectionState): ErrorInfo.ConnectionState =
    ErrorMapper.toErrorType(this, default)
