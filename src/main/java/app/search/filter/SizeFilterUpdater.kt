/*
 * Rebuilds the size rows of the search filter dialog from a size-to-checkbox map, hands them to
 * the SIZE section and refreshes the SIZE group summary.
 */
package app.search.filter

import androidx.databinding.ObservableBoolean
import app.filter.model.ProductAggregations2
import app.filter.section.FilterGroup
import app.filter.section.FilterType

class SizeFilterUpdater(
    val filterFragment: SearchFilterDialogFragment
) : (Map<ProductAggregations2.Size, ObservableBoolean>) -> Unit {
    override fun invoke(map: Map<ProductAggregations2.Size, ObservableBoolean>) {
        // Each row keeps the map entry's own ObservableBoolean, so row and map read the same
        // selection flag; rows follow map iteration order.
        val mapped = map.map { (size, checked) ->
            SizeCheckboxCell(size, checked, filterFragment.searchFilterViewModel)
        }

        val cell = filterFragment.findFilterSection(
            FilterType.SIZE
        ) as SizeFilterSectionCell
        cell.updateContents(mapped)
        SearchFilterDialogFragment.Companion.updateSectionSummary(
            filterFragment,
            FilterGroup.SIZE,
            filterFragment.findSectionCell(
                FilterGroup.SIZE
            ).requireBinding()
        )
    }
}
