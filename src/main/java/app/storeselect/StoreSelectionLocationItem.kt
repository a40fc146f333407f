package app.storeselect

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import app.binding.LocationBinding

/**
 * Location prompt cell; StoreSelectionDialogCallback removes it once coarse location is granted.
 */
class StoreSelectionLocationItem(
  val viewModel: StoreSelectionViewModel
) : rp.a_2<LocationBinding>() {

  override fun h(): Int = R.layout.cell_store_selection_location

  override fun w(viewBinding: LocationBinding, position: Int) {
    viewBinding.setViewModel(viewModel)
  }
}
