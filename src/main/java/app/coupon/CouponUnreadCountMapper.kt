/*
 * Turns a CouponUnreads entity into its unread count, giving 0 when result or its count is null.
 */
package app.coupon

import app.data.Converter
import com.quamenix.data.coupon.entity.CouponUnreads

class CouponUnreadCountMapper:
        Converter<Int, CouponUnreads> {

    override fun convert(entity: CouponUnreads): Int {
        return entity.result?.count ?: 0
    }

}
