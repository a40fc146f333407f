/*
 * List cell that binds the store selection view model and shows the store returned by its
 * emptyItem() as the selected store.
 */
package app.storeselect

import com.dorritor.ja.catalogue.ext.dpToPxInt
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import binding.CellStoreSelectionSelectedStoreBinding
import com.xwray.groupie.databinding.BindableItem

class SelectedStoreItem(
  val viewModel: StoreSelectionViewModel
) : BindableItem<CellStoreSelectionSelectedStoreBinding>() {

  override fun getLayout(): Int = R.layout.cell_store_selection_selected_store

  override fun bind(viewBinding: CellStoreSelectionSelectedStoreBinding, position: Int) {
    viewBinding.setViewModel(viewModel)
    viewBinding.setStore(viewModel.emptyItem())

    // Posted so that it runs after the current layout pass. It keeps the left, top and right
    // padding and sets the bottom padding to 16dp, converted to pixels.
    viewBinding.selectStoreButton.post { viewBinding.selectStoreButton.setPadding(viewBinding.selectStoreButton.paddingLeft, viewBinding.selectStoreButton.paddingTop, viewBinding.selectStoreButton.paddingRight, dpToPxInt(16)) }
  }
}
