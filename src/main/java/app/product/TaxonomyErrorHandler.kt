/*
 * Error callback that ends a taxonomy load by pushing false to the repository's loadingSubject, as
 * TaxonomyHandler does on success, so the flag clears either way.
 */
package app.product

internal class TaxonomyErrorHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>
) : (Any) -> Unit {
    override operator fun invoke(p1: Any) {
        // A non-Throwable argument throws ClassCastException before the flag is cleared.
        val throwable = p1 as Throwable
        viewModel.loadingSubject.onNext(false)
    }

}
