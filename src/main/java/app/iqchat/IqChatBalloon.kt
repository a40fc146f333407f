package app.iqchat

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.balloon.IqSpeechBalloon
import com.skydoves.balloon.Balloon

/**
 * The IQ chat speech bubble of the product list screens: the bubble of [IqSpeechBalloon] under the
 * names that those screens use. [anchor] is the lifecycle owner that the bubble lives with.
 */
class IqChatBalloon(val balloon: Balloon, val anchor: LifecycleOwner) {

    /**
     * Shows [text] above [buttonView]. A tap on the bubble runs [onBalloonClick]; the close button
     * runs [onBalloonDismiss] and dismisses the bubble.
     */
    fun show(buttonView: View, text: String, onBalloonDismiss: () -> Unit, onBalloonClick: () -> Unit) {
        IqSpeechBalloon(balloon, anchor).show(buttonView, text, onBalloonClick, onBalloonDismiss)
    }

    object Builder {
        /** [autoDismissDuration] is in milliseconds; -1 keeps the bubble until it is dismissed. */
        fun create(context: Context, lifecycleOwner: LifecycleOwner, autoDismissDuration: Long): IqChatBalloon {
            val speechBalloon = IqSpeechBalloon.create(context, lifecycleOwner, autoDismissDuration)
            return IqChatBalloon(speechBalloon.balloon, speechBalloon.lifecycleOwner)
        }
    }
}
