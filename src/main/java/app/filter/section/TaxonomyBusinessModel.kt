package app.filter.section

import app.account.presenter.Taxonomy

data class TaxonomyBusinessModel(
    val categories: Map<Taxonomy, List<CategoryBusinessModel>>
) {
    /**
     * A depth absent from the map gives an empty list. A null parentId returns every entry at that
     * depth.
     */
    fun filterCategories(taxonomyDepth: Taxonomy, parentId: Int?): List<CategoryBusinessModel> {
        return categories[taxonomyDepth].orEmpty()
            .filter { parentId == null || it.parentIds.contains(parentId) }
    }
}
