package app.rangeview.property

import android.animation.ValueAnimator
import com.quamenix.design.widget.rangeview.SimpleRangeView
import androidx.core.view.ViewCompat

/**
 * Listens for updates on a [ValueAnimator]. Stores the animated value in a holder of a [SimpleRangeView], and redraws the view.
 *
 * @param [value] The holder that receives the animated value
 * @param [animator] The [ValueAnimator] we're listening for updates for
 * @param [factor] Value will be scaled by this factor (set to 1f for no scaling)
 * @param [view] The view to be redrawn.
 */
class RangeAnimatorUpdateListener(
        private val value: SimpleRangeView.ValueHolder<Float>,
        private val animator: ValueAnimator,
        private val factor: Float,
        private val view: SimpleRangeView,
        private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Both kinds do the same thing: scale the animated value by factor, then redraw.
        when (kind) {
            0 -> {
                // animatedValue must be a Float; for example, 0.5 with factor 2 stores 1.0.
                value.value = animator.animatedValue as Float * factor
                ViewCompat.postInvalidateOnAnimation(view)
            }
            else -> {
                value.value = animator.animatedValue as Float * factor
                ViewCompat.postInvalidateOnAnimation(view)
            }
        }
    }
}
