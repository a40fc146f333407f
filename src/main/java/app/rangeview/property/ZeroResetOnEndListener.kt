package app.rangeview.property

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.quamenix.design.widget.rangeview.SimpleRangeView

/**
 * An [AnimatorListenerAdapter] that sets [target] back to 0 at the end of the animation.
 * Also removes all listeners (cleanup).
 */
class ZeroResetOnEndListener(private val target: SimpleRangeView.ValueHolder<Float>, private val animator: ValueAnimator) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Pins the value to zero, then drops every listener so the animator keeps no reference to
        // this holder or view.
        target.value = 0.0f
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
