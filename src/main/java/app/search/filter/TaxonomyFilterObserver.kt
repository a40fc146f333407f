/*
 * Callback that binds a subcategory list into the given cell together with the view model's
 * selected subcategory id. The id is null when no subcategory is selected.
 */
package app.search.filter

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TaxonomyFilterObserver(
        private val cell: ExpandableFilterItem,
        private val owner: SingleFilterFragment
) : Lambda<Unit>(1), Function1<List<*>, Unit> {
    override fun invoke(subcategories: List<*>) {
        // A cell of any other type throws ClassCastException here. The list cast is unchecked, so
        // a wrong element type fails only later, when it is read.
        cell as TaxonomyFilterItem
        @Suppress("UNCHECKED_CAST")
        cell.bindSubcategory(subcategories as List<app.filter.model.ProductAggregations2.Taxonomy>, owner.searchFilterViewModel.selectedSubcategory?.id)
    }
}
