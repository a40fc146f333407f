package app.ui.balloon

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.dorritor.kr.catalogue.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

/**
 * The IQ chat's speech bubble over the IQ chat button: a message with a close button. It lives as
 * long as [lifecycleOwner]; the owner dismisses it before showing another.
 */
class IqSpeechBalloon(val balloon: Balloon, val lifecycleOwner: LifecycleOwner) {

    /**
     * Shows [message] above [anchor]. A tap on the bubble runs [onClick]; the close button runs
     * [onClose] and dismisses the bubble.
     */
    fun show(anchor: View, message: String, onClick: () -> Unit, onClose: () -> Unit) {
        val contentView = balloon.getContentView()
        contentView.findViewById<TextView>(R.id.tool_tip_message).text = message
        contentView.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            onClose()
            balloon.dismiss()
        }
        balloon.setOnBalloonClickListener { onClick() }
        balloon.showAlignTop(anchor)
    }

    companion object {
        /**
         * Builds the bubble for [lifecycleOwner]. [autoDismissDuration] is in milliseconds; -1 keeps
         * the bubble until it is dismissed.
         */
        fun create(context: Context, lifecycleOwner: LifecycleOwner, autoDismissDuration: Long): IqSpeechBalloon {
            val balloon = Balloon.Builder(context)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setLayout(R.layout.view_tooltip)
                .setArrowSize(10)
                .setArrowPosition(0.5f)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setDismissWhenTouchOutside(false)
                .setAutoDismissDuration(autoDismissDuration)
                .setLifecycleOwner(lifecycleOwner)
                .build()
            return IqSpeechBalloon(balloon, lifecycleOwner)
        }
    }
}
