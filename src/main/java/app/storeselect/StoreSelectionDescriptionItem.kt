package app.storeselect

import com.dorritor.kr.catalogue.R
import app.binding.CellStoreSelectionDescriptionBinding

class StoreSelectionDescriptionItem : rp.a_2<CellStoreSelectionDescriptionBinding>() {

  override fun h(): Int = R.layout.cell_store_selection_description

  /**
   * Nothing to bind; the cell shows only its static layout.
   */
  override fun w(viewBinding: CellStoreSelectionDescriptionBinding, position: Int) {
  }
}
