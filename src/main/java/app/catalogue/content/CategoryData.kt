/*
 * Category layout entry with optional facets and gender; the body-declared filter stays outside
 * equals, hashCode and copy.
 */
package app.catalogue.content

import app.filter.section.CategoryNode
import app.filter.section.ProductFacets

data class CategoryData(
    val taxonomyBusinessModel: ProductFacets? = null,
    val selectedGender: String? = null
) : CmsLayoutData() {
    var filter: CategoryNode? = null
}
