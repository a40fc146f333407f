/*
 * Success callback for a taxonomy response that stores its tree locally through localTaxonomy and
 * then pushes false to loadingSubject.
 */
package app.product

import com.quamenix.data.product.entity.ProductTaxonomy

internal class TaxonomyHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>
) : (Any) -> Unit {
    override operator fun invoke(p1: Any) {
        val taxonomyResponse = (p1 as ProductTaxonomy)
        val taxonomyTree = taxonomyResponse.result
        with(viewModel) {
            // A null result skips the write but still clears the loading flag; the write comes
            // first, so false is pushed only after writeTaxonomyTree returns.
            if (taxonomyTree != null) {
                localTaxonomy.writeTaxonomyTree(taxonomyTree)
            }
            loadingSubject.onNext(false)
        }
    }

}
