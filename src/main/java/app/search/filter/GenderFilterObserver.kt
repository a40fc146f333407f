/*
 * Callback that binds a gender list into the owner dialog's GENDER taxonomy cell. It then
 * refreshes the TAXONOMY section summary from that section cell's state.
 */
package app.search.filter

import app.filter.section.FilterGroup
import app.filter.section.FilterType
import kotlin.jvm.internal.Lambda

class GenderFilterObserver(
        private val owner: SearchFilterDialogFragment
) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(genders: List<*>) {
        val sectionType = FilterType.GENDER
        // filterIsInstance drops any entry that is not a Taxonomy. When selectedGender is null, a
        // null id is passed.
        SearchFilterDialogFragment.findTaxonomySectionCell(owner, sectionType)
                .bindGender(genders.filterIsInstance<app.filter.model.ProductAggregations2.Taxonomy>(), owner.searchFilterViewModel.selectedGender?.id)
        SearchFilterDialogFragment.updateSectionSummary(owner, FilterGroup.TAXONOMY, owner.findSectionCell(FilterGroup.TAXONOMY).sectionState())
    }
}
