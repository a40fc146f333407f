/*
 * Builds a SizeCheckboxCell per map entry, bound to the owning fragment's view model, and hands
 * the rows to the given cell; no group summary is refreshed here.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2

class SizeMapUpdater(
    val sizeCell: ExpandableFilterItem,
    val owner: SingleFilterFragment
) : (Map<ProductAggregations2.Size, ObservableBoolean>) -> Unit {
    override fun invoke(map: Map<ProductAggregations2.Size, ObservableBoolean>) {
        val mapped = map.map { (size, checked) ->
            SizeCheckboxCell(size, checked, owner.searchFilterViewModel)
        }
        // The cell must be a SizeFilterSectionCell or this cast throws.
        val castedCell = sizeCell as SizeFilterSectionCell
        castedCell.updateContents(mapped)
    }
}
