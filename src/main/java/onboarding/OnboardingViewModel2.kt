/*
 * Holds state shared by the onboarding fragment and its page listener. Two subjects relay
 * page-advance requests and the verification outcome. The mutable fields track the pager position
 * and the animation and pending-reset flags. PublishSubject keeps no value, so anything emitted
 * before a subscriber attaches is lost.
 */
package onboarding

import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import app.config.Signal as UnitValue
import io.reactivex.rxjava3.subjects.PublishSubject

class OnboardingViewModel2(
    val manager: PaymentDataManager
) : BaseViewModel() {
    val nextPageSubject = PublishSubject.create<UnitValue>()
    val emailVerifiedSubject = PublishSubject.create<Boolean>()

    var currentPage: Int = 0
    var isAnimationRunning: Boolean = false
    var isPageChangePending: Boolean = false
}
