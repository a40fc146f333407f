/*
 * Wraps one Balloon popup that shows a text tip next to a view. Factory.create sets up a
 * Balloon.Builder with the tip layout, a bottom arrow, fade animation, the tooltip background
 * colour and the given lifecycle owner. It then builds the Balloon and wraps it. showTip writes
 * the text into the layout's message view and then hands the anchor to the balloon.
 */
package app.home3

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.skydoves.balloon.Balloon
import com.dorritor.ja.catalogue.ext.dpToPx
import com.dorritor.kr.catalogue.R
import kotlin.math.roundToInt

class NavigationBalloonTip(
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val balloon: Balloon
) {

    val lifecycleOwner: androidx.lifecycle.LifecycleOwner = lifecycleOwner

    fun showTip(anchor: View, balloonTipText: String) {
        // If the message view is not found, the text is skipped and the balloon is still shown
        // with its anchor.
        balloon.c.d.findViewById<TextView>(R.id.navigation_balloon_message)?.text = balloonTipText
        Balloon.u(balloon, anchor, 20.dpToPx().toInt(), 2)
    }

    /**
     * A factory that produces a NavigationBalloonTip prepared to display tips.
     */
    object Factory {

        @JvmStatic
        fun create(context: Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner): NavigationBalloonTip {
            val builder = Balloon.Builder(context)
            builder.D = R.layout.view_er_navigation_balloontip
            builder.i()
            builder.f()
            builder.h()
            builder.g(200)
            builder.e(0.0f)
            builder.E = false
            builder.R = false
            builder.k = 0.5f
            builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.BOTTOM)
            builder.b(16)
            builder.c()
            builder.h = true
            // This converts 8 dp to whole pixels using the system display metrics rather than the
            // given context.
            builder.g = TypedValue.applyDimension(1, 8f, Resources.getSystem().displayMetrics).roundToInt()
            builder.arrowPositionRules = com.skydoves.balloon.ArrowPositionRules.ALIGN_BALLOON
            builder.arrowOrientationRules = com.skydoves.balloon.ArrowOrientationRules.ALIGN_ANCHOR
            builder.i = androidx.core.content.ContextCompat.getColor(builder.a, R.color.tooltip_black_bg)
            builder.B = 0.85f
            builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
            builder.H = lifecycleOwner
            // The balloon is built once here, and every showTip call on the returned wrapper
            // reuses it.
            val balloon = Balloon(builder.a, builder)
            return NavigationBalloonTip(lifecycleOwner, balloon)
        }
    }
}
