/*
 * A groupie row for one size checkbox: it shows the size, ties the checkbox state to an
 * ObservableBoolean shared with the caller's map, and sends clicks to a dispatcher with action 19.
 * Identity is the size's codes while content equality compares the whole size, so a row with the
 * same codes is kept and rebound when other fields differ.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import com.dorritor.kr.catalogue.R
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import app.filter.model.ProductAggregations2
import app.filter.ui.FilterViewModel2
import app.binding.CellFilterSizeCheckboxBinding as SizeCheckboxBinding

class SizeCheckboxCell(
    val filterItem: ProductAggregations2.Size,
    val selected: ObservableBoolean,
    val searchFilterViewModel: FilterViewModel2
) : BaseBindingItem<SizeCheckboxBinding>() {

    // The names under which the click dispatcher (syncnotif.a_2, action 19) reads the cell.
    val viewModel: FilterViewModel2
        get() = searchFilterViewModel

    val size: ProductAggregations2.Size
        get() = filterItem

    override fun getLayout() = R.layout.cell_filter_size_checkbox

    override fun hasSameContentAs(other: AdapterItemBase<*>): Boolean {
        // Relies on the Size type's equals, so which fields count depends on that type.
        return other is SizeCheckboxCell && other.filterItem == this.filterItem
    }

    override fun isSameAs(other: AdapterItemBase<*>): Boolean {
        // Two rows whose sizes share codes count as the same row even if other fields differ.
        return other is SizeCheckboxCell && this.filterItem.codes == other.filterItem.codes
    }

    override fun bind(viewBinding: SizeCheckboxBinding, pos: Int) {
        viewBinding.setItem(filterItem)
        // The shared ObservableBoolean is bound directly, so the view follows the selection state held by the
        // map entry.
        viewBinding.setIsSelected(selected)
        // The listener gets both the binding and this cell, which it reads through the viewModel
        // and size accessors.
        viewBinding.root.setOnClickListener(
            com.lansano.otpublishers.headless.Internal.syncnotif.a_2(19, viewBinding, this)
        )
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
