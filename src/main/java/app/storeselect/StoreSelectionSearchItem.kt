/*
 * List cell that inflates the store selection search layout and passes the store selection view
 * model to its data binding, which provides the search state and actions.
 */
package app.storeselect

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import binding.CellStoreSelectionSearchBinding
import com.xwray.groupie.databinding.BindableItem

class StoreSelectionSearchItem(
  val viewModel: StoreSelectionViewModel
) : BindableItem<CellStoreSelectionSearchBinding>() {

  override fun getLayout(): Int = R.layout.cell_store_selection_search

  override fun bind(viewBinding: CellStoreSelectionSearchBinding, position: Int) {
    viewBinding.setViewModel(viewModel)
  }
}
