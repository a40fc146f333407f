/*
 * Applies the IQ chat configuration and the stored chat setting to ProductTopViewModel. It records
 * the page name and A/B pattern and sets bubbleText to the config's bubble text or a default
 * string resource. It then sets the icon visibility field and its subject together, and either
 * shows the bubble or clears the search text, depending on the setting.
 */
package app.productlist2

import com.quamenix.data.preferences.entity.IqChatSetting
import app.iq.config.LanleRioBusinessModel
import com.dorritor.ja.catalogue.ext.getObservableValue
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty

class IqChatSettingHandler(
    val viewModel: ProductTopViewModel
) : (Pair<LanleRioBusinessModel, IqChatSetting>) -> Unit {
    override operator fun invoke(
        pair: Pair<LanleRioBusinessModel, IqChatSetting>
    ) {
        val config = pair.first
        val setting = pair.second
        val cxPageName = config.cxPageName
        viewModel.categoryName = cxPageName
        val bubble = config.bubble
        viewModel.abPatternName = bubble.abPatternName
        var wording: String? =
            if (isNotNullOrEmpty(bubble.bubbleText))
                bubble.bubbleText
            else
                viewModel.resourceProvider.getString(com.dorritor.kr.catalogue.R.string.text_app_iq_chat_default_wording)
        val bubbleTextField = viewModel.bubbleText
        bubbleTextField.set(wording)
        val iconVisibleSubject = viewModel.iconVisibleSubject
        val iconVisible = viewModel.iconVisible
        val icon = config.icon
        when (setting) {
            IqChatSetting.SHOW_ICON_AND_MESSAGE -> {
                iconVisible.set(icon.show)
                iconVisibleSubject.onNext(icon.show)
                // The bubble only shows when both the icon and the bubble are enabled; otherwise
                // the search text is cleared, as the other two settings always do.
                if (icon.show && bubble.show) {
                    val currentText = getObservableValue(bubbleTextField)
                    viewModel.showBubble(currentText as String)
                } else {
                    viewModel.clearSearchText()
                }
            }
            IqChatSetting.SHOW_ICON_ONLY -> {
                iconVisible.set(icon.show)
                iconVisibleSubject.onNext(icon.show)
                viewModel.clearSearchText()
            }
            IqChatSetting.OFF -> {
                // OFF hides the icon whatever icon.show says.
                val hidden = false
                iconVisible.set(hidden)
                iconVisibleSubject.onNext(hidden)
                viewModel.clearSearchText()
            }

        }
    }
}
