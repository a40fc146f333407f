/*
 * Binds like AccountMenuItem but inflates the layout with a subtitle. AccountSettingFragment uses
 * it only for the EDIT_EMAIL row, and the item's position in settingGroup again sets the divider
 * and isLast flags.
 */
package app.account2

import account.settings.AccountSettingItem
import account.settings.WithdrawViewModel
import app.binding.CellAccountMenuItemWithSubTitleBinding as AccountMenuItemWithSubTitleBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem

class AccountMenuItemWithSubTitle(
    private val viewModel: WithdrawViewModel,
    val menuItem: AccountSettingItem
) : BindableItem<AccountMenuItemWithSubTitleBinding>() {

  override fun getLayout(): Int = R.layout.cell_account_menu_item_with_sub_title

  override fun bind(viewBinding: AccountMenuItemWithSubTitleBinding, position: Int) {
    val isLast = menuItem.isLast(viewModel.settingGroup)
    viewBinding.viewModel = viewModel
    viewBinding.menuItem = menuItem
    viewBinding.showDivider = !isLast
    viewBinding.isLast = isLast
  }
}
