/*
 * When given a taxonomy list, treats the cell as a FilterTaxonomySectionCell and rebinds its
 * additional subcategory options. It passes the view model's selected additional subcategory id,
 * or null when none is selected.
 */
package app.search.filter

import app.filter.model.ProductAggregations2
import kotlin.jvm.internal.Lambda

class TaxonomyListUpdater(
    private val cell: ExpandableFilterItem,
    private val fragment: SingleFilterFragment
) : Lambda<Unit>(1), (List<ProductAggregations2.Taxonomy>) -> Unit {

    override fun invoke(items: List<ProductAggregations2.Taxonomy>) = with(cell as FilterTaxonomySectionCell) {
        bindAdditionalSubcategory(
            items,
            fragment.searchFilterViewModel.selectedAdditionalSubcategory?.id
        )
    }
}
