package app.storeselect

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import app.binding.CellStoreSelectionSearchBinding

/**
 * Search cell that binds only the shared store selection view model.
 */
class StoreSelectionSearchItem(
  val viewModel: StoreSelectionViewModel
) : rp.a_2<CellStoreSelectionSearchBinding>() {

  override fun h(): Int = R.layout.cell_store_selection_search

  override fun w(viewBinding: CellStoreSelectionSearchBinding, position: Int) {
    viewBinding.setViewModel(viewModel)
  }
}
