package coupon.unread

import app.account.AuthStateSource
import app.data.Converter
import com.quamenix.data.coupon.entity.CouponUnreads
import io.reactivex.rxjava3.core.Observable as DeviceInfoRepository
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CouponUnreadsRepository<UNREAD_COUPON : Any> constructor(
    remote: CouponApi,
    private val couponUnreadsMapper: Converter<UNREAD_COUPON, CouponUnreads>,
    private val devicesDataManager: AuthStateSource
): CouponUnreadsSource<UNREAD_COUPON> {

    /**
     * Replays the latest value to each new subscriber and starts empty, so nothing is replayed
     * before the first emission.
     */
    private val couponUnreadsSubject: BehaviorSubject<UNREAD_COUPON> = BehaviorSubject.create()

    /**
     * hide() stops callers from casting back to the subject and pushing values.
     */
    override fun observeUnreads(): DeviceInfoRepository<UNREAD_COUPON> = couponUnreadsSubject.hide()
}
