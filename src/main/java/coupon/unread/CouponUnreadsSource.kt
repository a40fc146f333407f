package coupon.unread

import io.reactivex.rxjava3.core.Observable

interface CouponUnreadsSource<UNREAD_COUPON : Any> {

    /**
     * Callers only observe; the implementation decides when values are emitted.
     */
    fun observeUnreads(): Observable<UNREAD_COUPON>
}
