package app.home3

import android.view.View
import app.tooltip.BalloonTooltip
import rk.i_2

/**
 * Action 0 runs the dialog branch, and any other value runs the tooltip branch. The params must
 * match that branch's types or the cast throws.
 */
class DeferredAction(private val action: Int, private val param1: Any?, private val param2: Any?) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val (a, b) = param1 as CouponAppealDialog.BottomSheetCallback to param2 as CouponAppealDialog
                a.b(b.binding23.root.parent as View, 0f)
            }
            else -> {

                val (a, b) = param1 as BalloonTooltip to param2 as View

                // Only the placements with ordinal 0 and 3 show the balloon here
                when (a.placement.ordinal) {
                    0 -> a.balloon.u(b)
                    3 -> {
                        val views = arrayOf(b)
                        // Posts only when balloon.i(b) returns true.
                        if (a.balloon.i(b)) {
                            b.post(i_2(a.balloon, b, views, a.balloon, b, 0, 0))
                        }
                    }
                }
            }
        }
    }
}
