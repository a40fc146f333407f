/*
 * Success callback for a purchase-history response: the repository turns its items into a
 * purchase-history item result, the recently-viewed mapper converts that, and the mapped value is
 * pushed to purchaseHistoryCached.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.PurchaseHistoryResult

internal class PurchaseHistoryHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>
) : (Any) -> Unit {
    override operator fun invoke(o: Any) {
        // Unchecked cast: a non-SPAResponseT argument throws ClassCastException, while a null
        // result passes null items on.
        val result = (o as SPAResponseT<PurchaseHistoryResult>).result
        val items = result?.items
        with(viewModel)
        {
            val item = toPurchaseHistoryItemResult(items)
            val recentlyViewedProducts = recentlyViewedMapper.convert(item)
            purchaseHistoryCached.onNext(recentlyViewedProducts)
        }
    }
}
