/*
 * Keeps the view model's page and animation flags in step with the ViewPager. Selecting a page
 * records its index, stores its fragment in the shared holder and reports reaching the last page.
 * Scroll-state changes then cancel or reset that fragment's animation using the flags set here.
 */
package onboarding

import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref

internal class OnboardingPageChangeListener(
    private val fragment: OnboardingFragment,
    private val currentPageRef: Ref.ObjectRef<OnboardingPageFragment?>
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(newPage: Int) = with(fragment) {
        with(viewModel) {
            // Only a real change stops the animation flag and marks a pending reset; reselecting
            // the same page leaves both flags alone.
            if (currentPage != newPage) {
                isAnimationRunning = false
                isPageChangePending = true
            }
            currentPage = newPage
        }

        val fragmentRefs = pagerAdapter.fragmentRefs
        // The size check means a page without a stored reference leaves the holder null, so the
        // animation calls below become no-ops.
        currentPageRef.element =
            if (fragmentRefs.size() > newPage) fragmentRefs.get(newPage)?.get() else null
        val onboardingSizeLastIndex = OnboardingPage.allOnboardings.size - 1
        // Fires onFinished whenever the last index, list size minus one, is selected, including on
        // reselection.
        if (newPage == onboardingSizeLastIndex) {
            paymentCallback.listener?.onFinished()
        }
    }

    override fun onPageScrollStateChanged(state: Int) = with(currentPageRef) {
        when (state) {
            // Starting a drag cancels a running animation. Settling idle after a page change
            // resets the new page's animation and consumes the pending flag.
            ViewPager.SCROLL_STATE_DRAGGING ->
                if (fragment.viewModel.isAnimationRunning) {
                    element?.binding?.animationView?.cancelAnimation()
                    fragment.viewModel.isAnimationRunning = false
                }
            ViewPager.SCROLL_STATE_IDLE ->
                if (fragment.viewModel.isPageChangePending) {
                    element?.resetAnimation()
                    fragment.viewModel.isPageChangePending = false
                }
        }
    }
}
