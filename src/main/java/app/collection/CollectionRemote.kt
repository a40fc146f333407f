package app.collection

import app.data.ErrorMapper
import app.data.RegionInfo
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The remote side of the member's collection (favorite styles): the session API, the region and
 * locale that every call is made for, and the mapper of the backend's errors. Built by
 * app.di.ApiSessionProvider; StylesRepository asks it which of the shown styles are favorites.
 */
class CollectionRemote(
    val api: SessionApiInterface,
    val deviceInfoRepository: RegionInfo,
    val errorHandler: ErrorMapper
) {

    /** The collection endpoints of the member's session. */
    @JvmSuppressWildcards
    interface SessionApiInterface {
        /**
         * Of the given style ids (comma separated) of one kind ("sb" StyleBook, "sh" StyleHint),
         * the ones that the member keeps as favorites.
         */
        @GET("{region}/api/native-app/v5/{locale}/collections/styles/{type}")
        fun getFavoriteStyleIds(
            @Path("region") region: String,
            @Path("locale") locale: String?,
            @Path("type") type: String,
            @Query("styleIds") styleIds: String
        ): Single<Result<SPAResponseT<List<String>>>>
    }
}
