/*
 * Applies a chat bubble configuration and a chat setting to HomeViewModel, then refreshes it. It
 * stores the deep link and the source, sets the hashtag text from the bubble or a default string,
 * and sets two flags according to the setting.
 */
package app.home2

import app.iq.config.LanleRioBusinessModel
import com.quamenix.data.preferences.entity.IqChatSetting
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.kr.catalogue.R

internal class HomeIqChatBinder(private val viewModel: HomeViewModel) :
    Function1<Pair<LanleRioBusinessModel, IqChatSetting>, Unit> {

    override fun invoke(pair: Pair<LanleRioBusinessModel, IqChatSetting>) {
        val (lanleRio, iqChatSettings) = pair
        viewModel.pendingDeepLink = lanleRio.cxPageName
        viewModel.pendingSource = lanleRio.bubble.abPatternName
        // A null or empty bubbleText falls back to the default wording resource.
        viewModel.hashtagState.set(
            if (lanleRio.bubble.bubbleText.isNotNullOrEmpty()) lanleRio.bubble.bubbleText
            else viewModel.resourceProvider.getString(R.string.text_app_iq_chat_default_wording))
        val icon = lanleRio.icon
        val bubble = lanleRio.bubble
        // Any setting value not listed below leaves both flags as they were.
        when (iqChatSettings) {
            IqChatSetting.SHOW_ICON_AND_MESSAGE -> {
                viewModel.isLoggedInState.set(icon.show)
                // True only when both the icon and the bubble show. For example, an icon shown
                // with the bubble hidden sets true, then false.
                viewModel.isOfficialState.set(icon.show && bubble.show)
            }
            IqChatSetting.OFF -> {
                viewModel.isLoggedInState.set(false)
                viewModel.isOfficialState.set(false)
            }
            IqChatSetting.SHOW_ICON_ONLY -> {
                viewModel.isLoggedInState.set(icon.show)
                viewModel.isOfficialState.set(false)
            }
            else -> {}
        }
        // Runs for every setting, including OFF.
        viewModel.onRefresh()
    }
}
