/*
 * Stores each received facets as the search screen's category tree for later category lookups.
 */
package app.filter.ui

import app.filter.section.ProductFacets

internal class SuggestionsUpdater(private val viewModel: SearchViewModel2) : (ProductFacets) -> Unit {
  override fun invoke(nodes: ProductFacets) {
    viewModel.categoryTree = nodes
  }
}
