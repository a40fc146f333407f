package coupon.unread

import rx.DeviceInfoRepository

interface CouponUnreadsSource<UNREAD_COUPON> {

    /**
     * Callers only observe; the implementation decides when values are emitted.
     */
    fun observeUnreads(): DeviceInfoRepository
}
