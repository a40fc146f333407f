/*
 * Error callback that stores the recommendation mapper's result for a null input in
 * productSearchFilterCached, paired with the slot name the handler was built with.
 */
package app.product

internal class RecommendErrorHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>,
    private val slotName: String?
) : (Any) -> Unit {
    override operator fun invoke(p1: Any) {
        val throwable = p1 as Throwable
        // A null slotName falls back to "", which makes the call identical to
        // RecommendErrorClearHandler's.
        viewModel.productSearchFilterCached.put(
            viewModel.recommendationMapper.convert(null),
            slotName ?: ""
        )
    }
}
