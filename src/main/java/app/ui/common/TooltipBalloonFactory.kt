/*
 * Builds the app's tooltip Balloon from view_tooltip: wrap-sized with a centred top arrow, a fade
 * animation and no elevation, and no dismissal on outside touch or click. The two companion fields
 * are process-wide settings read inside create, so callers set them before the balloon is built.
 */
package app.ui.common

import android.content.res.Resources
import android.util.TypedValue
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.Balloon
import com.dorritor.kr.catalogue.R
import kotlin.math.roundToInt

class TooltipBalloonFactory : Balloon.Factory() {


    companion object {
        /**
         * Shared by every factory instance: true selects ArrowOrientationRules.ALIGN_FIXED and
         * false selects ALIGN_ANCHOR.
         */
        var alignFixed: Boolean = true

        var radiusDp: Int = 0
    }

    override fun create(context: Context, lifecycle: LifecycleOwner?): Balloon {
        val builder = Balloon.Builder(context)
        builder.setWidth(BalloonSizeSpec.WRAP)
        builder.setHeight(BalloonSizeSpec.WRAP)
        // Converts radiusDp to pixels with the system display metrics and rounds the result; for
        // example, 4dp at density 2.75 gives 11px, and the default 0 gives square corners.
        builder.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radiusDp.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt().toFloat()
        builder.layoutRes = R.layout.view_tooltip
        builder.setArrowSize(10)
        builder.arrowPosition = 0.5f
        builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP)
        builder.elevation = 0f
        builder.widthRatio = 0.85f
        builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
        builder.lifecycleOwner = lifecycle
        // With both flags false, touches neither outside nor on the balloon close it, so code must
        // dismiss it.
        builder.dismissWhenTouchOutside = false
        builder.dismissWhenClicked = false
        builder.arrowPositionRules = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
        builder.arrowOrientationRules = if (alignFixed) com.skydoves.balloon.ArrowOrientationRules.ALIGN_FIXED else com.skydoves.balloon.ArrowOrientationRules.ALIGN_ANCHOR
        return builder.build()
    }
}
