package app.data

import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result

/**
 * The call forms of the SPA error mappers that the product repositories use
 * (`mapSpaErrors(call, handler)`, `logAndMapErrors(call, handler)`): the same rules as the
 * extension forms in ApiErrorHandling.kt.
 */

/** A Completable call whose HTTP errors become SpaException. */
fun mapSpaErrors(call: Completable, handler: ErrorMapper): Completable = call.mapSpaErrors(handler)

/** The envelope of a Single SPA call, or its error mapped (and logged) as logAndMapErrors does. */
fun <T : Any> mapSpaErrors(call: Single<Result<SPAResponseT<T>>>, handler: ErrorMapper): Single<SPAResponseT<T>> =
    call.logAndMapErrors(handler)

fun <T : Any> logAndMapErrors(call: Single<Result<SPAResponseT<T>>>, handler: ErrorMapper): Single<SPAResponseT<T>> =
    call.logAndMapErrors(handler)

/** The body of a Single call, or its error mapped as the extension form mapApiErrors does. */
fun <T : Any> mapApiErrors(call: Single<Result<T>>, handler: ErrorMapper): Single<T> =
    call.mapApiErrors(handler)
