/*
 * Deferred work posted by OnboardingPageFragment. Mode 0 unlocks proceeding on the last page and
 * fades its bottom text and checkbox in over one second each; fillAfter keeps them fully visible
 * afterwards. Any other mode emits the page's position on the view model's retryCount subject.
 */
package onboarding

import android.view.animation.AlphaAnimation

internal class DelayedAnimationTask(private val fragment: OnboardingPageFragment, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // let the last page proceed and fade its bottom views in
                with (fragment.viewModel) {
                    canProceed.set(true)
                }

                with (fragment.binding) {
                    val alphaAnimation = AlphaAnimation(0f, 1f)
                    alphaAnimation.duration = 1000
                    alphaAnimation.fillAfter = true
                    bottomText.startAnimation(alphaAnimation)

                    val alphaAnimation2 = AlphaAnimation(0f, 1f)
                    alphaAnimation2.duration = 1000
                    alphaAnimation2.fillAfter = true
                    checkboxLayout.startAnimation(alphaAnimation2)
                }
            }
            else -> {
                fragment.viewModel.retryCount.onNext(fragment.position)
            }
        }
    }
}
