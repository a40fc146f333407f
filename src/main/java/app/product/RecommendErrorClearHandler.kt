/*
 * Error callback that, for any Throwable, stores the recommendation mapper's result for a null
 * input in productSearchFilterCached, paired with an empty string.
 */
package app.product

internal class RecommendErrorClearHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>
) : (Any) -> Unit {
    override operator fun invoke(p1: Any) {
        // A non-Throwable argument throws ClassCastException here, before anything is stored.
        val throwable = p1 as Throwable
        viewModel.productSearchFilterCached.put(
            viewModel.recommendationMapper.convert(null), ""
        )
    }
}
