package mapping

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.logAndMapErrors
import app.oblanex.MappingEntry
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's mapping table on the backend, for the region and locale of apiParameter. A response
 * without result gives an empty table.
 */
class MappingRemote(
    private val api: MappingApi,
    private val apiParameter: RegionInfo,
    private val handler: ErrorMapper
) {
    interface MappingApi {

        @GET("{region}/api/native-app/v5/{locale}/mappings")
        fun getMappings(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Single<Result<SPAResponseT<List<MappingEntry>>>>
    }

    fun fetchMappings(): Single<List<MappingEntry>> =
        api.getMappings(apiParameter.region, apiParameter.locale)
            .logAndMapErrors(handler)
            .map { it.result ?: emptyList() }
}
