/*
 * Fetches a LanleRio response from one of three chatbot endpoints and returns it as an RxJava
 * Single. requestLanleRio reads brand, region and locale from the injected RegionInfo and uses
 * them to pick the endpoint and the brand query value. Its own arguments pass through unchanged.
 * Each endpoint returns a Single of Retrofit's Result, and mapApiErrors turns it, using handler,
 * into the plain Single<LanleRio> that callers receive.
 */
package app.lanlerio

import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.mapApiErrors
import com.quamenix.data.iq.entity.LanleRio
import io.reactivex.rxjava3.core.Single
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps no state beyond its three collaborators and reads apiParameter again on every call.
 */
class LanleRioRemote(
    private val api: LanleRioApi,
    private val apiParameter: RegionInfo,
    private val handler: ErrorMapper
) {
    @Suppress("LongParameterList")
    fun requestLanleRio(
        page: String,
        appType: String,
        category: String?,
        randomPattern: Boolean?,
        subCategory: String?,
        productId: String?,
        gender: String?
    ): Single<LanleRio> {
        // with(apiParameter) makes brand, region and locale below refer to RegionInfo's fields.
        // region fills both the path segment and the country query.
        with(apiParameter) {
            // The branches are checked in order, so brand "gu" wins even when region is "us".
            // Brand "gu" with region "us" goes to the localized endpoint, any other brand with
            // region "us" goes to the English one, and any other brand elsewhere goes to the plain
            // one.
            return when {
                // Only this branch sends locale as a path segment and "gu" as the brand. The other
                // two branches always send "uq", whatever brand RegionInfo holds.
                brand == "gu" -> api.getLanleRioLocalized(
                    region = region,
                    languageCode = locale,
                    country = region,
                    page = page,
                    apType = appType,
                    brand = "gu",
                    category = category,
                    subCategory = subCategory,
                    productId = productId,
                    gender = gender,
                    randomPattern = randomPattern
                ).mapApiErrors(handler)
                // Takes the same queries as the plain endpoint and differs only by the fixed "en"
                // language segment in the path.
                region == "us" -> api.getLanleRioEnglish(
                    region = region,
                    country = region,
                    page = page,
                    apType = appType,
                    brand = "uq",
                    category = category,
                    subCategory = subCategory,
                    productId = productId,
                    gender = gender,
                    randomPattern = randomPattern
                ).mapApiErrors(handler)
                else -> api.getLanleRio(
                    region = region,
                    country = region,
                    page = page,
                    apType = appType,
                    brand = "uq",
                    category = category,
                    subCategory = subCategory,
                    productId = productId,
                    gender = gender,
                    randomPattern = randomPattern
                ).mapApiErrors(handler)
            }
        }
    }

    interface LanleRioApi {
        @GET("{region}/api/iq-chatbot/iq/admin/lanleRioResponse")
        @Suppress("LongParameterList")
        fun getLanleRio(
            @Path("region") region: String,
            @Query("country") country: String,
            @Query("page") page: String,
            @Query("appType") apType: String,
            @Query("brand") brand: String,
            @Query("category") category: String?,
            @Query("subCategory") subCategory: String?,
            @Query("productId") productId: String?,
            @Query("gender") gender: String?,
            @Query("randomPattern") randomPattern: Boolean?
        ): Single<Result<LanleRio>>

        /**
         * The language segment comes from RegionInfo's locale and sits between "iq-chatbot" and
         * "iq".
         */
        @GET("{region}/api/iq-chatbot/{languageCode}/iq/admin/lanleRioResponse")
        @Suppress("LongParameterList")
        fun getLanleRioLocalized(
            @Path("region") region: String,
            @Path("languageCode") languageCode: String?,
            @Query("country") country: String,
            @Query("page") page: String,
            @Query("appType") apType: String,
            @Query("brand") brand: String,
            @Query("category") category: String?,
            @Query("subCategory") subCategory: String?,
            @Query("productId") productId: String?,
            @Query("gender") gender: String?,
            @Query("randomPattern") randomPattern: Boolean?
        ): Single<Result<LanleRio>>

        @GET("{region}/api/iq-chatbot/en/iq/admin/lanleRioResponse")
        @Suppress("LongParameterList")
        fun getLanleRioEnglish(
            @Path("region") region: String,
            @Query("country") country: String,
            @Query("page") page: String,
            @Query("appType") apType: String,
            @Query("brand") brand: String,
            @Query("category") category: String?,
            @Query("subCategory") subCategory: String?,
            @Query("productId") productId: String?,
            @Query("gender") gender: String?,
            @Query("randomPattern") randomPattern: Boolean?
        ): Single<Result<LanleRio>>
    }
}
