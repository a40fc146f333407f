package app.home2

import analytics.AnalyticsTracker2
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.home2.HomeEntryPoint as HomeUseCase
import io.reactivex.rxjava3.subjects.PublishSubject

class CouponEventSender(
    val homeUseCase: HomeUseCase,
    private val analyticsManager: AnalyticsTracker2,
    /** The home use case that keeps the welcome coupon's display timeout (see applyUserCoupon). */
    val useCase: HomeView
) : BaseErrorViewModel(homeUseCase) {
    /**
     * PublishSubjects replay nothing; subscribers miss events emitted before they subscribe.
     */
    val couponSubject: PublishSubject<InstanceHolder> = PublishSubject.create()
    val couponResultSubject: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** Taps on the welcome coupon dialog's button that opens the coupon list (membership tab). */
    val showCouponList: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** Taps on the welcome coupon dialog's close button. */
    val closeDialog: PublishSubject<InstanceHolder> = PublishSubject.create()

    fun trackCouponUsage(couponCode: String, action: String) {
        // Logged under the fixed category "coupon".
        analyticsManager.logCategoryUaEvent("coupon", couponCode, action)
    }
}
