/*
 * Receives a FilterGroup, looks up its section row and refreshes that group's summary with an
 * updater created by the row.
 */
package app.search.filter

import app.filter.section.FilterGroup

class ProductListObserver(private val owner: SearchFilterDialogFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        p1 as FilterGroup
        val sectionRow: FilterRow = owner.findSectionCell(p1)
        owner.updateSectionSummary(p1, sectionRow.createUpdater())
    }
}
