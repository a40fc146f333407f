package paycard

import android.widget.FrameLayout
import io.reactivex.rxjava3.functions.Predicate

/** The notice background slides for eight ticks (one second at 125 ms a tick). */
object TransBgAnimationCondition : Predicate<Long> {
    override fun test(tick: Long): Boolean = tick < 8
}

/** Moves the notice background down one step a tick. */
class TransBgAnimationStep(private val fragment: PayCardFragment) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        val view = fragment.binding.vNotiTransBg
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.topMargin = (tick * view.resources.displayMetrics.density * 8).toInt()
        view.layoutParams = params
    }
}
