package coupon.unread

import app.data.ErrorMapper
import app.data.RegionInfo

/**
 * handler is a plain constructor parameter, so it is not kept as a property.
 */
class CouponApi(
    private val spaApi: CouponApi.SpaApi,
    private val apiParameter: RegionInfo,
    handler: ErrorMapper
) {

    interface SpaApi
}
