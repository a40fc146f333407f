/*
 * Checkbox row that shows the view model's isStorePickup flag and toggles it when the row is
 * tapped.
 */
package app.storeselect

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import com.dorritor.kr.catalogue.R
import binding.CellStoreSelectionFilterBinding
import com.xwray.groupie.databinding.BindableItem

class StoreSelectionFilterItem(
      val viewModel: StoreSelectionViewModel
) : BindableItem<CellStoreSelectionFilterBinding>() {

  override fun getLayout(): Int = R.layout.cell_store_selection_filter

  override fun bind(viewBinding: CellStoreSelectionFilterBinding, position: Int) {
    // Read again on every bind, so a recycled row shows the current flag and not an earlier state.
    viewBinding.checkBox.isChecked = viewModel.isStorePickup.get()
    // The whole row is the tap target; the checkbox is flipped first and the flag is then written
    // from it, so the two stay equal.
    viewBinding.root.setOnClickListener {
      viewBinding.checkBox.isChecked = !viewBinding.checkBox.isChecked
      viewModel.isStorePickup.set(viewBinding.checkBox.isChecked)
    }
    // Applies pending binding changes at once and not on the next frame.
    viewBinding.executePendingBindings()
  }
}
