/*
 * Passes a list to the taxonomy cell as category items, with the view model's selected category id
 * or null.
 */
package app.search.filter

class TaxonomySelectionUpdater(
    val taxonomyCell: ExpandableFilterItem,
    val owner: SingleFilterFragment
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        (taxonomyCell as TaxonomyFilterItem).setCategoryItems(list, owner.searchFilterViewModel.category?.id)
    }
}
