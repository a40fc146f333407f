package app.storeselect

import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel
import com.dorritor.kr.catalogue.R
import app.binding.CellStoreSelectionProductBinding

/**
 * Cell that only hands its product view model to the binding.
 */
class StoreListProductItem(
      val viewModel: StoreListProductViewModel
) : rp.a_2<CellStoreSelectionProductBinding>() {

  override fun h(): Int = R.layout.cell_store_selection_product

  override fun w(viewBinding: CellStoreSelectionProductBinding, position: Int) {
    viewBinding.setViewModel(viewModel)
  }
}
