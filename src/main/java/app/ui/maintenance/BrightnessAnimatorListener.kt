package app.ui.maintenance

import android.animation.Animator

/**
 * AnimatorListener which restores the saved screen brightness when the brightness animation ends
 */
class BrightnessAnimatorListener(private val fragment: MaintenanceModeFragment): Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * An Animator also calls this after cancel(), so pausing restores brightness and clears the
     * loading flag too.
     */
    override fun onAnimationEnd(animator: Animator) {
        fragment.setScreenBrightness(fragment.savedBrightness)
        fragment.viewModel.loadingCounter.set(false)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
