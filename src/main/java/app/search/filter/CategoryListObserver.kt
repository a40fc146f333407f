/*
 * Binds each new category list to the CATEGORY taxonomy cell, marking the selected category's id
 * if there is one, then recomputes the TAXONOMY group summary from that cell.
 */
package app.search.filter

import app.filter.model.ProductAggregations2.Taxonomy
import app.filter.section.FilterGroup
import app.filter.section.FilterType
import kotlin.jvm.internal.Lambda

class CategoryListObserver(private val fragment: SearchFilterDialogFragment) : Lambda<Unit>(1), (List<Taxonomy>) -> Unit {
    override fun invoke(it: List<Taxonomy>) {
        fragment.findTaxonomySectionCell(FilterType.CATEGORY).bindCategory(it, fragment.searchFilterViewModel.selectedCategory?.id)
        val group = FilterGroup.TAXONOMY
        fragment.updateSectionSummary(group, fragment.findSectionCell(group).summary)
    }
}
