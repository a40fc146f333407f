package app.webview

import app.iq.config.LanleRioBusinessModel
import com.quamenix.data.preferences.entity.IqChatSetting

/**
 * Receives the IQ content of a tracked page (login, order history) with the user's chat setting.
 * When the page's bubble is to show and the speech quota is not used up, it hands the bubble to
 * the fragment's view model, which shows it over the IQ button.
 */
class IqTooltipHandler(
    private val fragment: WebViewFragment2,
    private val pageId: String
) : (Pair<LanleRioBusinessModel, IqChatSetting>) -> Unit {

    override fun invoke(content: Pair<LanleRioBusinessModel, IqChatSetting>) {
        val viewModel = fragment.webViewModel
        val bubble = content.first.bubble
        val chatSetting = content.second
        val bubbleText = bubble.bubbleText ?: ""
        timber.log.Timber.d("IQ tooltip for $pageId: show=${bubble.show}, setting=$chatSetting")
        if (chatSetting == IqChatSetting.SHOW_ICON_AND_MESSAGE && bubble.show && bubbleText.isNotEmpty() &&
            viewModel.iqDataManager.hasRemainingSpeechQuota()
        ) {
            viewModel.webViewIqTooltipConfigSubject.onNext(
                IqTooltipConfig(bubbleText, bubble.timeToHideBubble, bubble.timeToShowBubble)
            )
        }
    }
}
