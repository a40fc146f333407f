/*
 * A list row for one IQ chat option, bound with the view model, the option, and last-row flags
 * taken from the option's isLast() rather than its position.
 */
package app.settings2

import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R
import app.binding.CellIqChatSettingMenuItemBinding
import app.viewmodel.IqChatSettingViewModel
import app.viewmodel.IqChatSettingOption
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

internal class IqChatSettingMenuItem(
        val viewModel: IqChatSettingViewModel,
        val item: IqChatSettingOption
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.cell_iq_chat_setting_menu_item

    override fun bind(viewDataBinding: ViewDataBinding, position: Int) {
        // The cast assumes the cell layout generates CellIqChatSettingMenuItemBinding; any other
        // binding throws.
        val binding = viewDataBinding as CellIqChatSettingMenuItemBinding
        val slot = this.item.isLast()
        binding.run {
            viewModel = this@IqChatSettingMenuItem.viewModel
            bindItem = item
            notLast = !slot
            last = slot
        }
    }
}
