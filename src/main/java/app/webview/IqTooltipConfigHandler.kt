package app.webview

import android.os.Handler
import android.os.Looper
import app.quarovex.model.BopTooltip
import app.ui.common.TooltipBalloonHolder

/**
 * Shows the IQ speech bubble over the web page's IQ button: after the bubble's delay it appears
 * above the button, and it goes away after its duration or when its close button is tapped. Each
 * bubble shown counts against the session's speech quota.
 */
class IqTooltipConfigHandler(private val fragment: WebViewFragment2) : (IqTooltipConfig) -> Unit {

    override fun invoke(config: IqTooltipConfig) {
        val viewModel = fragment.webViewModel
        if (fragment.iqTooltip != null || !fragment.isAdded) return
        val anchor = fragment.binding.iqChatLayout.iqChatButton
        lateinit var tooltip: BopTooltip
        val dismiss = {
            if (fragment.iqTooltip === tooltip) {
                viewModel.isIqTooltipVisible.set(false)
                tooltip.balloon.dismiss()
                fragment.iqTooltip = null
            }
        }
        val holder = TooltipBalloonHolder(fragment, config.toolTipText, dismiss)
        tooltip = BopTooltip(holder.balloon, anchor)
        fragment.iqTooltip = tooltip
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (fragment.iqTooltip === tooltip && fragment.isAdded) {
                tooltip.balloon.showAlignTop(anchor)
                viewModel.isIqTooltipVisible.set(true)
                viewModel.iqDataManager.incrementSpeechCounter()
                if (config.duration > 0) {
                    handler.postDelayed({ dismiss() }, config.duration)
                }
            }
        }, config.delay.coerceAtLeast(0L))
    }
}
