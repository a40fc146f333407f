package app.data

import app.account.AuthStateSource
import com.quamenix.data.common.entity.SPABFFResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result

fun Completable.handleAuthErrorCompletable(
    devicesDataManager: AuthStateSource,
    retryEnabled: Boolean,
    callingFunction: () -> Single<Any>
): Completable =
    onErrorResumeNext(
        AuthErrorRetrierCompletable(
            retryEnabled,
            devicesDataManager,
            callingFunction
        )::invoke
    )

/**
 * On a matching auth failure, the session is refreshed and callingFunction is run again. Other
 * errors propagate.
 */
fun <T> Single<T>.handleAuthErrorSingle(
    devicesDataManager: AuthStateSource,
    retryEnabled: Boolean,
    callingFunction: () -> Single<T>
): Single<T> =
    onErrorResumeNext(
        AuthErrorRetrier(
            retryEnabled,
            devicesDataManager,
            callingFunction
        )::invoke
    )

/**
 * flatMap is used because a failed call arrives as a Result value, not as an error signal.
 */
fun <T> Single<Result<T>>.mapApiErrors(handler: ErrorMapper): Single<T> =
    flatMap(
        ApiErrorMapper<T>(handler)::invoke
    )

/**
 * Only HTTP errors are converted to SpaException.
 */
fun Completable.mapSpaErrors(handler: ErrorMapper): Completable =
    onErrorResumeNext(
        SpaExceptionWrapper(handler)::invoke
    )

fun Single<Result<SPABFFResponse>>.logAndMapErrors(handler: ErrorMapper): Single<SPABFFResponse> =
    flatMap(
        ErrorLoggingMapper(handler)::invoke
    )

/**
 * Null or empty gives null, not an empty string. For example, [1, 2] gives "1,2".
 */
fun Collection<Any>?.joinToURLString(): String? =
    if (this.isNullOrEmpty()) null else joinToString(",") { it.toString() }
