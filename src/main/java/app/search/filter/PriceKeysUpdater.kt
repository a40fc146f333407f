/*
 * Replaces the price section's steps with a map's keys in iteration order, redraws its slider, and
 * refreshes the PRICE group summary from its header binding.
 */
package app.search.filter

import app.filter.model.ProductAggregations2
import app.filter.section.FilterGroup
import app.filter.section.FilterType

class PriceKeysUpdater(
    val filterFragment: SearchFilterDialogFragment
) : (Map<ProductAggregations2.Price2, *>) -> Unit {
    override fun invoke(keys: Map<ProductAggregations2.Price2, *>) {
        val cell = filterFragment.findFilterSection(
            FilterType.PRICE
        ) as PriceFilterCell
        // Same steps as PriceFilterCell.setPriceMap; a selection already stored in the view model
        // still wins over the new list ends.
        cell.items = keys.keys.toList()
        cell.bindRangeValues()
        SearchFilterDialogFragment.Companion.updateSectionSummary(
            filterFragment,
            FilterGroup.PRICE,
            filterFragment.findSectionCell(
                FilterGroup.PRICE
            ).requireBinding()
        )
    }
}
