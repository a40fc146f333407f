/*
 * List cell that inflates the store selection location layout and passes the store selection view
 * model to its data binding, which takes care of display and actions.
 */
package app.storeselect

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import app.binding.LocationBinding
import com.xwray.groupie.databinding.BindableItem

class StoreSelectionLocationItem(
  val viewModel: StoreSelectionViewModel
) : BindableItem<LocationBinding>() {

  override fun getLayout(): Int = R.layout.cell_store_selection_location

  override fun bind(viewBinding: LocationBinding, position: Int) {
    viewBinding.setViewModel(viewModel)
  }
}
