/*
 * A Groupie row for one account setting, data-bound to the shared WithdrawViewModel. The row's
 * place in viewModel.settingGroup decides whether it draws a bottom divider.
 */
package app.account2

import account.settings.AccountSettingItem
import account.settings.WithdrawViewModel
import app.binding.CellAccountMenuItemBinding as AccountMenuItemBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem

class AccountMenuItem(
    private val viewModel: WithdrawViewModel,
    val menuItem: AccountSettingItem
) : BindableItem<AccountMenuItemBinding>() {

  override fun getLayout(): Int = R.layout.cell_account_menu_item

  /**
   * isLast is worked out again on every bind. The last item of the group gets isLast true and
   * showDivider false, and every other item gets the reverse.
   */
  override fun bind(viewBinding: AccountMenuItemBinding, position: Int) {
    val isLast = menuItem.isLast(viewModel.settingGroup)
    viewBinding.viewModel = viewModel
    viewBinding.menuItem = menuItem
    viewBinding.showDivider = !isLast
    viewBinding.isLast = isLast
  }
}
