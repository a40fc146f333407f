/*
 * A list row for one app setting type, filled through data binding with the view model, the type,
 * and a pair of last-row flags.
 */
package app.settings2

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dorritor.kr.catalogue.R
import app.binding.CellAppSettingMenuItemBinding
import app.viewmodel.AppSettingViewModel
import app.viewmodel.AppSettingType
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class AppSettingMenuItem(
        val viewModel: AppSettingViewModel,
        val item: AppSettingType,
        val regionLabel: String?
) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.cell_app_setting_menu_item

    override fun bind(viewDataBinding: ViewDataBinding, position: Int) {
        // The cast relies on getLayout's cell layout generating CellAppSettingMenuItemBinding; any
        // other binding throws ClassCastException.
        val binding = viewDataBinding as CellAppSettingMenuItemBinding
        item.run {
            // Last-row status comes from the type's isLast(), not from the list position. notLast
            // and last are always opposites.
            val combinedValue = this.isLast()
            binding.run {
                viewModel = this@AppSettingMenuItem.viewModel
                bindItem = item
                notLast = !combinedValue
                last = combinedValue
                // Only the country switcher row shows the region label; every other row hides the
                // value view.
                if (item == AppSettingType.COUNTRY_SWITCHER) {
                    binding.regionLabel = this@AppSettingMenuItem.regionLabel
                } else binding.value.visibility = View.GONE
            }
        }
    }
}
