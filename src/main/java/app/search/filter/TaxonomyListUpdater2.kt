/*
 * Passes a list to the taxonomy cell as breadcrumb items, with the view model's current breadcrumb
 * id or null.
 */
package app.search.filter

class TaxonomyListUpdater2(
    val taxonomyCell: ExpandableFilterItem,
    val owner: SingleFilterFragment
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        (taxonomyCell as TaxonomyFilterItem).setBreadcrumbItems(list, owner.searchFilterViewModel.breadcrumb?.id)
    }
}
