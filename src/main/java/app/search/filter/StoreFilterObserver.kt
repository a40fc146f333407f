/*
 * Looks up the STORE filter section in the dialog and binds the received Store2 to it; a null or
 * non-Store2 value throws at the cast.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.Store2
import app.filter.section.FilterType

class StoreFilterObserver(private val owner: SearchFilterDialogFragment): (Any?)->Unit{
    /**
     * 매장명
     */
    override fun invoke(productInfo: Any?) {
        val storeSectionCell= owner.findFilterSection(FilterType.STORE) as StoreFilterSectionCell
        storeSectionCell.bindStore(productInfo as Store2)
    }
}
