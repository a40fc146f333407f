/*
 * A Groupie list row for the offline state, passing the error view model into the cell_offline
 * layout so its views can call it.
 */
package app.ui.common

import androidx.databinding.ViewDataBinding
import app.binding.OfflineBinding
import app.error.BaseErrorViewModel
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem

class OfflineItem(val viewModel: BaseErrorViewModel) : BaseBindingItem<ViewDataBinding>() {

    override fun getLayout() = R.layout.cell_offline

    override fun bind(binding: ViewDataBinding, position: Int) {
        (binding as OfflineBinding).viewModel = viewModel
    }

}
