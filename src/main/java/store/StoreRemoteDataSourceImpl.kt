/*
 * Fetches store data over Retrofit and fills the region and locale path segments from RegionInfo
 * on each call. The store endpoint returns a generic response that wraps one Store.
 * fetchStoreDetail reshapes that into a StoreDetail whose result holds the store in a one-element
 * list. The areas response is passed through unchanged.
 */
package store

import app.data.RegionInfo
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.store.entity.Store
import com.quamenix.data.store.entity.StoreArea
import com.quamenix.data.store.entity.StoreDetail
import com.quamenix.data.store.entity.StoreDetailResult
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

class StoreRemoteDataSourceImpl(private val api: StoreApi,
                                private val apiParameter: RegionInfo) : StoreRemoteDataSource {

    /**
     * includeClosed is sent as the text true or false. A null status becomes an empty string, and
     * a null result gives a StoreDetailResult with no list.
     */
    override fun fetchStoreDetail(g1ImsStoreId6: String, includeClosed: Boolean): Single<StoreDetail> =
            api.fetchStore(apiParameter.getRegion(), apiParameter.getLocale(), g1ImsStoreId6, if (includeClosed) "true" else "false")
                    .map { StoreDetail(it.status ?: "", StoreDetailResult(it.result?.let { listOf(it) })) }

    /**
     * The httpFailure query flag is always sent as true.
     */
    override fun fetchStoreAreas(): Single<StoreArea> =
            api.fetchStoreAreas(apiParameter.getRegion(), apiParameter.getLocale(), httpFailure = true)

    interface StoreApi {
        @GET("{region}/api/native-app/v5/{locale}/stores/{storeId}")
        fun fetchStore(@Path("region") region: String,
                       @Path("locale") locale: String?,
                       @Path("storeId") storeId: String,
                       @Query("includeClosed") includeClosed: String?): Single<SPAResponseT<Store>>
        // The header allows caches to reuse the areas response for up to 10000 seconds.
        @GET("{region}/api/native-app/v5/{locale}/stores/areas")
        @Headers("Cache-Control: max-age=10000")
        fun fetchStoreAreas(@Path("region") region: String,
                            @Path("locale") locale: String?,
                            @Query("httpFailure") httpFailure: Boolean): Single<StoreArea>
    }
}
