/*
 * Success callback for a product search response that rebuilds its items as recommendation results
 * and wraps them in a product item result. It then pushes the recently-viewed mapper's output to
 * recentlyViewedFromSearchAPICached, a different stream from the recommendation-driven
 * recentlyViewedCached.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.RecommendResult
import com.quamenix.data.product.entity.SalesPriceSummarySpa

internal class PurchaseHistoryItemsHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>
) : (Any) -> Unit {
    override operator fun invoke(p0: Any) {
        // Unchecked cast; a null result leaves items null, so a null list goes into the item
        // result rather than an empty one.
        val productResult = (p0 as SPAResponseT<ProductResultSpa>).result
        val items = productResult?.items
        // Each item yields one RecommendResult built from its price summary, rating, ids, names,
        // images, colors, sizes and plds, with null in the fifth position and l1Id wrapped in a
        // one-element list.
        with(viewModel)
        {
            // Search API items are turned into recommendation entries
            val recommendResults = items?.map { product ->
                RecommendResult(
                    SalesPriceSummarySpa.from(product.prices),
                    product.rating,
                    product.representative,
                    product.productId,
                    null,
                    product.priceGroup,
                    listOf(product.l1Id),
                    product.name,
                    product.genderName,
                    product.images,
                    product.colors,
                    product.sizes,
                    product.plds
                )
            }
            // The first field is left null; only the recommendation list is filled.
            val item = ProductRecommendationResult.ProductItemResult(null, recommendResults)
            val recentlyViewedProducts = recentlyViewedMapper.convert(item)
            recentlyViewedFromSearchAPICached.onNext(recentlyViewedProducts)
        }

    }
}
