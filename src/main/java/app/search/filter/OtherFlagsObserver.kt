/*
 * Callback that hands a flag list to the OTHER filter cell and then refreshes the OTHER section
 * summary from that section cell's state.
 */
package app.search.filter

import app.filter.section.FilterGroup
import app.filter.section.FilterType
import kotlin.jvm.internal.Lambda

class OtherFlagsObserver(
    private val owner: SearchFilterDialogFragment,
) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(mods: List<*>) {
        val sectionType = FilterType.OTHER
        // If the OTHER cell is not a FilterFlagItem, this cast throws ClassCastException.
        owner.findFilterCell(sectionType)
            .let { it as FilterFlagItem }
            .setFlags(mods)
        SearchFilterDialogFragment.updateSectionSummary(owner, FilterGroup.OTHER, owner.findSectionCell(FilterGroup.OTHER).sectionState())
    }
}
