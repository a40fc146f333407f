package app.tooltip

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.dorritor.kr.catalogue.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

/**
 * A tooltip balloon with the lifecycle that releases it and the side its arrow points to.
 */
class TooltipHolder(
    val lifecycleOwner: LifecycleOwner,
    val balloon: Balloon,
    val tooltipPosition: ArrowOrientation
) {

    /** The side the arrow points to, as the deferred show in app.home3.DeferredAction reads it. */
    val placement: ArrowOrientation get() = tooltipPosition

    /**
     * Shows [message] in the balloon next to [anchor]: above it when the arrow points down, below
     * it otherwise, moved sideways by [arrowOffset]. [onClick] runs when the balloon is tapped,
     * [onShown] once it is shown and [onDismiss] when it closes.
     */
    fun show(
        anchor: View,
        message: String,
        onClick: () -> Unit,
        onShown: () -> Unit,
        arrowOffset: Int,
        onDismiss: () -> Unit
    ) {
        balloon.getContentView().findViewById<TextView>(R.id.tooltip_message)?.text = message
        balloon.setOnBalloonClickListener { onClick() }
        balloon.setOnBalloonDismissListener { onDismiss() }
        if (tooltipPosition == ArrowOrientation.BOTTOM) {
            balloon.showAlignTop(anchor, arrowOffset, 0)
        } else {
            balloon.showAlignBottom(anchor, arrowOffset, 0)
        }
        onShown()
    }
}
