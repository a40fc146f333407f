/*
 * Gives a view a repeating alpha pulse while it is attached: the animation starts just before the
 * first draw after attaching and is cancelled on detach.
 */
package com.dorritor.ja.catalogue.ext

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.doOnPreDraw

class PulseAttachListener: View.OnAttachStateChangeListener {

    /**
     * One instance per listener, shared by attach and detach, so cancel stops the same animation
     * that was started; it fades between 40% and full opacity.
     */
    private val pulseAnimation = AlphaAnimation(0.4f, 1f)
    override fun onViewAttachedToWindow(v: View) {
        v.doOnPreDraw {
            pulseAnimation.apply {
                duration = 1000
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }
            v.startAnimation(pulseAnimation)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        pulseAnimation.cancel()
    }
}
