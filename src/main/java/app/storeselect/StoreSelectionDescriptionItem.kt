/*
 * Static list cell that only inflates the store selection description layout; its bind does
 * nothing, so all content comes from the layout itself.
 */
package app.storeselect

import com.dorritor.kr.catalogue.R
import binding.CellStoreSelectionDescriptionBinding
import com.xwray.groupie.databinding.BindableItem

class StoreSelectionDescriptionItem : BindableItem<CellStoreSelectionDescriptionBinding>() {

  override fun getLayout(): Int = R.layout.cell_store_selection_description

  override fun bind(viewBinding: CellStoreSelectionDescriptionBinding, position: Int) {
  }
}
