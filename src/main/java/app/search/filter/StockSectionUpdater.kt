/*
 * Selects the given InventoryCondition in a StoreFilterSectionCell; any other cell or value type
 * throws ClassCastException.
 */
package app.search.filter

import app.filter.model.InventoryCondition

class StockSectionUpdater(private val cell: ExpandableFilterItem) : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        (cell as StoreFilterSectionCell).selectCondition(p1 as InventoryCondition)
    }
}
