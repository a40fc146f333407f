package onboarding

import app.payment.PaymentDataManager
import app.payment.credit.BaseViewModel
import app.ui.common.UnitValue

class OnboardingViewModel2(
    val manager: PaymentDataManager
) : BaseViewModel() {
    val nextPageSubject = bt.b_2.create<UnitValue>()
    val emailVerifiedSubject = bt.b_2.create<Boolean>()

    /**
     * Index into OnboardingPage.allOnboardings. It starts at 0.
     */
    var currentPage: Int = 0
    var isAnimationRunning: Boolean = false
    /**
     * Set on a page change and cleared when scrolling is idle.
     */
    var isPageChangePending: Boolean = false
}
