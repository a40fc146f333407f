package coupon.unread

import app.data.ErrorMapper
import app.data.RegionInfo
import com.quamenix.data.coupon.entity.CouponUnreads
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * handler is a plain constructor parameter, so it is not kept as a property.
 */
class CouponApi(
    private val spaApi: CouponApi.SpaApi,
    private val apiParameter: RegionInfo,
    handler: ErrorMapper
) {

    interface SpaApi {

        /** The number of the member's coupons that the member has not seen, for the signed-in device. */
        @GET("{region}/api/native-app/v5/{locale}/coupons/unreads")
        fun getUnreads(
            @Path("region") regionPath: String,
            @Path("locale") localePath: String,
            @Query("deviceHash") deviceHash: String,
            @Query("httpFailure") httpFailure: Boolean = true
        ): Single<CouponUnreads>
    }

    /** The member's unread coupons, for the device signed in with deviceHash. */
    fun fetchUnreads(deviceHash: String): Single<CouponUnreads> =
        spaApi.getUnreads(apiParameter.region, apiParameter.locale, deviceHash)
}
