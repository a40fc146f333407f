package paycard

import app.payment.PayCoupon
import io.reactivex.rxjava3.functions.Consumer

/** Shows the coupon in the pay card's coupon dialog. */
class CouponAction(private val viewModel: PayCardViewModel) : Consumer<PayCoupon> {
    override fun accept(coupon: PayCoupon) {
        viewModel.couponDialogSignal.onNext(coupon)
    }
}
