package app.rangeview.property

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.quamenix.design.widget.rangeview.SimpleRangeView

/**
 * An [AnimatorListenerAdapter] that sets [target] to [to] at the end of the animation.
 * Also removes all listeners (cleanup).
 */
class ResetOnEndListener(private val target: SimpleRangeView.ValueHolder<Float>, private val to: Float,
    private val animator: ValueAnimator) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Pins the final value, then drops every listener so the animator keeps no reference to
        // this holder or view.
        target.value = to
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
    }
}
