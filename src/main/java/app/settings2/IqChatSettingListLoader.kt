/*
 * On each setting value, adds one row per IQ chat option to the section, marking only the option
 * whose setting equals the value. selected lives on the shared enum constants.
 */
package app.settings2

import com.quamenix.data.preferences.entity.IqChatSetting
import com.xwray.groupie.Section as BankListSection
import app.viewmodel.IqChatSettingOption
import app.viewmodel.IqChatSettingViewModel
import kotlin.Unit

internal class IqChatSettingListLoader(
        val items: BankListSection,
        val viewModel: IqChatSettingViewModel
) :
        (IqChatSetting) -> Unit {

    override fun invoke(setting: IqChatSetting) {
        IqChatSettingOption.values().forEach {
            it.selected = it.setting == setting
            items.add(IqChatSettingMenuItem(viewModel, it))
        }
    }
}
