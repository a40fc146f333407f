/*
 * Retrofit endpoint for the banner layout, with region and locale in the path. The Result wrapper
 * delivers HTTP and network failures as values rather than as errors.
 */
package app.quarovex

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.quarovex.entity.QuaroVexBannerResult
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.Path
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface QuaroVexBannerApi {
  @GET("{region}/api/native-app/v5/{locale}/layouts")
  fun fetchQuaroVexBanner(
    @Path("region") region: String,
    @Path("locale") locale: String,
    @Query("device") device: String,
    @Query("includeOnly") includeOnly: String,
    @Query("httpFailure") httpFailure: Boolean
  ): Single<Result<SPAResponseT<QuaroVexBannerResult>>>
}
