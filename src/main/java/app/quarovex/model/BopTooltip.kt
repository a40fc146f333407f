package app.quarovex.model

import android.view.View
import com.skydoves.balloon.Balloon

/**
 * A speech bubble shown over [anchor].
 */
class BopTooltip(
    val balloon: Balloon,
    val anchor: View
)
