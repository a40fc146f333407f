package app.common

import app.data.ErrorMapper
import io.reactivex.rxjava3.core.Single

/** Helpers for the Single calls of the payment screens. */
object SingleExt {

    /** call, with its HTTP and network errors turned into the app's ApiException by errorHandler. */
    fun <T : Any> withErrorHandling(call: Single<T>, errorHandler: ErrorMapper): Single<T> =
        call.onErrorResumeNext { error -> Single.error(errorHandler.toApiException(error)) }
}
