package app.filter.section

import app.account.presenter.Taxonomy

data class TaxonomyBusinessModel(
    val categories: Map<Taxonomy, List<CategoryBusinessModel>>
) {
    /** The same map as categories, under the name the gender selector reads. */
    val categoriesByType: Map<Taxonomy, List<CategoryBusinessModel>>
        get() = categories

    /**
     * A depth absent from the map gives an empty list. A null parentId returns every entry at that
     * depth.
     */
    fun filterCategories(taxonomyDepth: Taxonomy, parentId: Int?): List<CategoryBusinessModel> {
        return categories[taxonomyDepth].orEmpty()
            .filter { parentId == null || it.parentIds.contains(parentId) }
    }

    /**
     * The nodes at one taxonomy depth under a parent, under the name the search view model uses.
     */
    fun nodesOf(taxonomyDepth: Taxonomy, parentId: Int?): List<CategoryBusinessModel> =
        filterCategories(taxonomyDepth, parentId)
}
