package app.data

import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result

/** The envelope of a Single SPA call, or its error mapped (and logged) as logAndMapErrors does. */
fun <T : Any> Single<Result<SPAResponseT<T>>>.remoteResponseError(handler: ErrorMapper): Single<SPAResponseT<T>> =
    logAndMapErrors(handler)
