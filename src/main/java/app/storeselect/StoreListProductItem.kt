/*
 * Groupie list cell that inflates the store selection product layout and hands the product view
 * model to its data binding, so everything the cell shows comes from that view model.
 */
package app.storeselect

import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel
import com.dorritor.kr.catalogue.R
import app.binding.CellStoreSelectionProductBinding
import com.xwray.groupie.databinding.BindableItem

class StoreListProductItem(
      val viewModel: StoreListProductViewModel
) : BindableItem<CellStoreSelectionProductBinding>() {

  override fun getLayout(): Int = R.layout.cell_store_selection_product

  override fun bind(viewBinding: CellStoreSelectionProductBinding, position: Int) {
    viewBinding.setViewModel(viewModel)
  }
}
