package coupon.unread

import app.account.AuthStateSource
import app.data.Converter
import com.quamenix.data.coupon.entity.CouponUnreads
import io.reactivex.rxjava3.core.Observable as DeviceInfoRepository
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.schedulers.Schedulers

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

    init {
        // Each time the device is ready signed in, the member's unread coupons are read from the
        // coupon API (under the device's login hash) and emitted; a failed read emits nothing.
        devicesDataManager.observeLoginStatus()
            .filter { it }
            .switchMapMaybe {
                devicesDataManager.getLoginHash()
                    .flatMap { loginHash -> remote.fetchUnreads(loginHash) }
                    .map { couponUnreadsMapper.convert(it) }
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete()
            }
            .subscribe { couponUnreadsSubject.onNext(it) }
    }

    /**
     * hide() stops callers from casting back to the subject and pushing values.
     */
    override fun observeUnreads(): DeviceInfoRepository<UNREAD_COUPON> = couponUnreadsSubject.hide()
}
