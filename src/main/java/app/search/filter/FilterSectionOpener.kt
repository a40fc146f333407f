/*
 * Marks the chosen filter section as open by bolding its title and switching its icon. Every other
 * section gets its summary refreshed and its expandable layout closed. The chosen section's layout
 * is left as it is.
 */
package app.search.filter

import android.graphics.Typeface
import com.dorritor.kr.catalogue.R
import app.filter.section.FilterGroup

internal class FilterSectionOpener(
    private val host: SearchFilterDialogFragment
) : (FilterGroup) -> Unit {
    override fun invoke(type: FilterGroup) {
        timber.log.Timber.i("Open $type")
        host.filterSections.forEach {
            if (type == it.type) {
                it.binding.titleText.setTypeface(Typeface.DEFAULT_BOLD)
                it.binding.accordionIcon.setImageResource(R.drawable.ic_accordion_collapse_24)
            }
            if (type != it.type) {
                host.updateSectionSummary(it.type, it.binding)

                it.expandableFilterItem.binding.expandableLayout.setExpanded(false)
            }
        }
    }
}
