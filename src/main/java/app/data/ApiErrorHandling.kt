/*
 * Extension functions that plug the error mappers and the auth retrier into RxJava chains. Error
 * handlers attach through onErrorResumeNext, and unwrapping of a Retrofit Result goes through
 * flatMap. Each call builds a new handler object and passes its invoke as the function, so
 * separate chains share no handler state.
 */
package app.data

import app.account.AuthStateSource
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result

/**
 * The lambda turns each fresh Completable from callingFunction into a Single that emits Unit when
 * it completes, so a retry re-subscribes a new request.
 */
fun Completable.handleAuthErrorCompletable(
    devicesDataManager: AuthStateSource,
    retryEnabled: Boolean,
    callingFunction: () -> Completable
): Completable =
    onErrorResumeNext(
        AuthErrorRetrierCompletable(
            retryEnabled,
            devicesDataManager,
            { callingFunction().toSingleDefault<Any>(Unit) }
        )::invoke
    )

fun <T : Any> Single<T>.handleAuthErrorSingle(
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

fun <T : Any> Single<Result<T>>.mapApiErrors(handler: ErrorMapper): Single<T> =
    flatMap(
        ApiErrorMapper<T>(handler)::invoke
    )

fun Completable.mapSpaErrors(handler: ErrorMapper): Completable =
    onErrorResumeNext(
        SpaExceptionWrapper(handler)::invoke
    )

fun <T : Any> Single<Result<SPAResponseT<T>>>.logAndMapErrors(handler: ErrorMapper): Single<SPAResponseT<T>> =
    flatMap(
        ErrorLoggingMapper<T>(handler)::invoke
    )

/**
 * A null or empty collection gives null, not an empty string; otherwise elements are joined by
 * toString with commas, e.g. [1, 2] gives "1,2".
 */
fun Collection<Any>?.joinToURLString(): String? =
    if (this.isNullOrEmpty()) null else joinToString(",") { it.toString() }
