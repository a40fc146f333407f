/*
 * Restores the fragment's saved screen brightness and sets the view model's loading flag to false
 * when the brightness animation ends, which Android also reports after a cancel.
 */
package app.forceupdate

import android.animation.Animator

class BrightnessAnimatorListener(
    private val fragment: ForceUpdateFragment
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        // 画面の明るさを戻す
        fragment.setScreenBrightness(fragment.originalBrightness)
        fragment.viewModel.loadingCounter.set(false)
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
