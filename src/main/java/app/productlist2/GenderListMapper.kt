/*
 * Reads the Taxonomy.GENDER entry of categoriesByType, or an empty list when that key is absent,
 * and casts each element to GenderNode; an element of any other type throws ClassCastException.
 */
package app.productlist2

import app.account.presenter.Taxonomy
import app.filter.section.GenderNode
import app.filter.section.ProductFacets
import kotlin.jvm.internal.Lambda

object GenderListMapper : Lambda<List<GenderNode>>(1), (ProductFacets) -> List<GenderNode> {
    override fun invoke(facets: ProductFacets) : List<GenderNode>
            = (facets.categoriesByType[Taxonomy.GENDER] ?: emptyList()).map { it as GenderNode }
}
