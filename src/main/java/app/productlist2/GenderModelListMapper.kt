/*
 * Casts each gender taxonomy entry of the facets to GenderNode; a missing taxonomy gives empty.
 */
package app.productlist2

import app.account.presenter.Taxonomy
import app.filter.section.GenderNode
import app.filter.section.ProductFacets

val GenderModelListMapper = { facets: ProductFacets ->
    (facets.categoriesByTaxonomy[Taxonomy.GENDER] ?: listOf()).map { it as GenderNode }
}
