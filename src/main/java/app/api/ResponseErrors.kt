package app.api

import app.data.ApiErrorMapper
import app.data.ErrorMapper
import app.data.mapSpaErrors as mapSpaErrorsOf
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.adapter.rxjava3.Result

/**
 * The body of a call that answers with a Response, or the call's error as the app's ApiException
 * (the same rules as [app.data.mapApiErrors]).
 */
fun <T : Any> mapApiErrors(call: Single<Response<T>>, handler: ErrorMapper): Single<T> =
    call.map { Result.response(it) }
        .onErrorReturn { Result.error(it) }
        .flatMap(ApiErrorMapper<T>(handler)::invoke)

/** A Completable call whose HTTP errors become SpaException (see [app.data.mapSpaErrors]). */
fun mapSpaErrors(call: Completable, handler: ErrorMapper): Completable =
    call.mapSpaErrorsOf(handler)
