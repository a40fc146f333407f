/*
 * Reacts to each new additional-subcategory list by binding it to the matching taxonomy cell with
 * the selected id, or null when nothing is selected.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.Taxonomy
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import kotlin.jvm.internal.Lambda

class AdditionalSubcategoryListObserver(private val fragment: SearchFilterDialogFragment) : Lambda<Unit>(1), (List<Taxonomy>) -> Unit {
    override fun invoke(it: List<Taxonomy>) {
        fragment.findTaxonomySectionCell(FilterType.ADDITIONAL_SUBCATEGORY).bindAdditionalSubcategory(it, fragment.searchFilterViewModel.selectedAdditionalSubcategory?.id)
        val group = FilterGroup.TAXONOMY
        // This runs after the bind, so the summary read from the section cell already reflects the
        // new list.
        fragment.updateSectionSummary(group, fragment.findSectionCell(group).summary)
    }
}
