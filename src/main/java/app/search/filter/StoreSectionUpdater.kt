/*
 * Binds the given Store2 to the StoreFilterSectionCell; a null store or a different cell type
 * throws at the cast.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.Store2

/**
 * 점포명/可購買状況 section cell
 */
class StoreSectionUpdater(private val cell: ExpandableFilterItem) : (Any?) -> Unit {

    override fun invoke(store: Any?) {
        (cell as StoreFilterSectionCell).bindStore(store as Store2)
    }

}
