package app.ui.common

import android.content.res.Resources
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import com.skydoves.balloon.Balloon
import com.dorritor.kr.catalogue.R
import kotlin.math.roundToInt

class TooltipBalloonFactory : Balloon.b_2() {


    companion object {
        /**
         * Mutable and shared by all instances, so a value persists until a caller changes it.
         */
        var alignFixed: Boolean = true

        var radiusDp: Int = 0
    }

    override fun a(context: FragmentActivity): Balloon {
        val builder = Balloon.a_2(context)
        builder.i()
        builder.f()
        // Converts radiusDp to whole pixels with the system density. For example, 4dp at density
        // 2.0 gives 8px.
        builder.f = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radiusDp.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()
        builder.D = R.layout.view_tooltip
        builder.b(10)
        builder.k = 0.5f
        builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP)
        builder.e(0f)
        builder.B = 0.85f
        builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE)
        builder.H = builder.H
        builder.E = false
        builder.R = false
        builder.arrowPositionRules = com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR
        builder.arrowOrientationRules = if (alignFixed) com.skydoves.balloon.ArrowOrientationRules.ALIGN_FIXED else com.skydoves.balloon.ArrowOrientationRules.ALIGN_ANCHOR
        return Balloon(builder.a, builder)
    }
}
