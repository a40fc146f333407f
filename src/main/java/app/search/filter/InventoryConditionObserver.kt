/*
 * When the inventory condition changes, selects it in the store filter cell. Then it refreshes the
 * STORE group summary using a new updater from that group's section cell, so the summary reflects
 * the condition just selected.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.InventoryCondition
import app.filter.section.FilterGroup
import app.filter.section.FilterType

class InventoryConditionObserver(private val owner: SearchFilterDialogFragment): (Any?)->Unit{
    override fun invoke(p1:Any?) {
        owner.findFilterSection(FilterType.INVENTORY_CONDITION).run {
            this as StoreFilterSectionCell
        }.apply {
            selectCondition(p1 as InventoryCondition)
        }
        owner.updateSectionSummary(
            FilterGroup.STORE,
            owner.findSectionCell(
                FilterGroup.STORE
            ).createUpdater()
        )
    }
}
