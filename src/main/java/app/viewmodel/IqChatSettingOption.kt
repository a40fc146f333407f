package app.viewmodel

import com.dorritor.kr.catalogue.R
import com.quamenix.data.preferences.entity.IqChatSetting

/**
 * The rows of the IQ chat setting screen, one per [IqChatSetting], in display order; label is a
 * string resource id. selected marks the stored choice and is shared by all rows of the screen.
 */
enum class IqChatSettingOption(val setting: IqChatSetting, val label: Int) {
    SHOW_ICON_AND_MESSAGE(IqChatSetting.SHOW_ICON_AND_MESSAGE, R.string.text_iq_chat_setting_icon_and_message),
    SHOW_ICON_ONLY(IqChatSetting.SHOW_ICON_ONLY, R.string.text_iq_chat_setting_icon_only),
    OFF(IqChatSetting.OFF, R.string.text_iq_chat_setting_off);

    var selected: Boolean = false

    /** True for the row drawn without a divider below it. */
    fun isLast(): Boolean = this == values().last()
}
