/*
 * A section header row whose only bound value is enabled. AccountSettingFragment passes true for
 * the logged-in section and false for the logout section.
 */
package app.account2

import app.binding.CellAccountMenuSectionHeaderBinding as AccountSectionHeaderBinding
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem

class AccountSectionHeaderItem(
    private val enabled: Boolean
) : BindableItem<AccountSectionHeaderBinding>() {

  override fun getLayout(): Int = R.layout.cell_account_menu_section_header

  override fun bind(viewBinding: AccountSectionHeaderBinding, position: Int) {
    viewBinding.enabled = enabled
    // Applies the flag at once instead of on the next frame, so a recycled view never shows the
    // previous value.
    viewBinding.executePendingBindings()
  }
}
