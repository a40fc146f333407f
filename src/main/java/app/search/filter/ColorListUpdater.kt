/*
 * Pushes a new color list into the dialog's COLOR section, then refreshes the COLOR group summary
 * from the binding of that group's header cell.
 */
package app.search.filter

import app.filter.section.FilterType
import app.filter.section.FilterGroup

class ColorListUpdater(
    val filterFragment: SearchFilterDialogFragment
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        (filterFragment.findFilterSection(
            FilterType.COLOR
        ) as ColorFilterSection).submitContents(list.filterIsInstance<ColorFilterItem>())

        SearchFilterDialogFragment.Companion.updateSectionSummary(
            filterFragment,
            FilterGroup.COLOR,
            filterFragment.findSectionCell(
                FilterGroup.COLOR
            ).requireBinding()
        )
    }
}
