package app.catalogue.content

import androidx.fragment.app.p_2
import app.filter.section.CategoryNode
import app.filter.section.ProductFacets

data class CategoryData(
    val taxonomyBusinessModel: ProductFacets? = null,
    val selectedGender: String? = null
) : p_2() {
    /**
     * Outside the constructor: equals and hashCode ignore it, and copy resets it to null.
     */
    var filter: CategoryNode? = null
}
