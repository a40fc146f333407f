/*
 * Takes a map keyed by FilterRow, sets its keys in map iteration order as the PriceFilterCell's
 * items, and only then calls bindRangeValues.
 */
package app.search.filter

/**
 * 가격 섹션 cell
 */
@Suppress("UNCHECKED_CAST")
class PriceFilterSectionUpdater(private val cell: ExpandableFilterItem) : (Any?) -> Unit {

    override fun invoke(priceSelection: Any?) {
        val priceSelectionDetails = priceSelection as Map<FilterRow, Int>
        (cell as PriceFilterCell).run {
            items = priceSelectionDetails.keys.toList()
            bindRangeValues()
        }
    }

}
