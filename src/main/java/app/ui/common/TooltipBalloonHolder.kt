/*
 * Creates a tooltip balloon for a fragment through TooltipBalloonFactory, sets its message and
 * hooks up its close button.
 */
package app.ui.common

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.balloon
import com.dorritor.kr.catalogue.R

class TooltipBalloonHolder(fragment: Fragment, text: String, onCloseClick: () -> Unit) {

    val balloon: Balloon

    init {
        // These must be set before the lazy is first read, because the factory reads them in
        // create; they stay changed for any later user of the factory.
        TooltipBalloonFactory.alignFixed = false
        TooltipBalloonFactory.radiusDp = 0
        val balloonLazy = fragment.balloon<TooltipBalloonFactory>()
        with(balloonLazy.value.getContentView()) {
            val closeButton = findViewById<ImageView>(R.id.close_button)
            // An existing listener is kept, so onCloseClick is attached only when the close button
            // has none yet, while the message text is always replaced.
            if (!closeButton.hasOnClickListeners()) {
                closeButton.setOnClickListener {
                    onCloseClick()
                }
            }
            findViewById<TextView>(R.id.tool_tip_message).text = text
        }
        // Lazy caches its value, so this is the same balloon whose content was just configured.
        balloon = balloonLazy.value
    }

}
