/*
 * Runnable that runs one of two deferred UI steps chosen by the action code, casting its two
 * untyped parameters to the types that branch needs. Code 0 reports a zero slide offset to a
 * bottom-sheet callback for the dialog root's parent view; any other code shows a tooltip balloon
 * against a view.
 */
package app.home3

import android.view.View
import app.tooltip.TooltipHolder as BalloonTooltip
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DeferredAction(private val action: Int, private val param1: Any?, private val param2: Any?) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val (a, b) = param1 as BottomSheetBehavior.BottomSheetCallback to param2 as CouponAppealDialog
                a.onSlide(b.binding.root.parent as View, 0f)
            }
            else -> {

                val (a, b) = param1 as BalloonTooltip to param2 as View

                // Only the placements with ordinal 0 and 3 show the balloon here
                when (a.placement.ordinal) {
                    0 -> a.balloon.showAlignTop(b)
                    3 -> {
                        val views = arrayOf(b)
                        // Posts only when the balloon is not showing yet.
                        if (!a.balloon.isShowing) {
                            b.post { a.balloon.showAlignLeft(views[0]) }
                        }
                    }
                }
            }
        }
    }
}
