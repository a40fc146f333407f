/*
 * Success callback that turns a recommendation response into cached products. The scheme name
 * picks which of the response's schemes the repository merges, and the merged list is saved
 * through productLocal.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductRecommendationResult
import com.quamenix.data.product.entity.local.ProductCache

internal class SchemeRecommendHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>,
    private val schemeName: String
) : (Any) -> Unit {
    override operator fun invoke(o: Any) {
        val r = (o as SPAResponseT<ProductRecommendationResult>).result
        // A null result or null schemes skips saving entirely, whereas an unknown scheme name
        // still saves an empty list.
        r?.schemes?.let {
            val products = when (schemeName) {
                "APPMEMBERSHIP" -> {
                    // Screens with a single scheme pass null for the two unused arguments of
                    // mergeRecommendations.
                    viewModel.mergeRecommendations(
                        it.membership,
                        null,
                        null
                    )
                }
                "APPPRODUCTLISTING" -> {
                    viewModel.mergeRecommendations(
                        it.topSeller,
                        null,
                        null
                    )
                }
                "APPHOME" -> {
                    // The home and product pages merge three schemes each; for example, APPHOME
                    // passes recommendation, ranking and history, in that order.
                    viewModel.mergeRecommendations(
                        it.genderRecommendation,
                        it.genderRanking,
                        it.genderHistory
                    )
                }
                "APPPRODUCT" -> {
                    viewModel.mergeRecommendations(
                        it.pdpSimilar,
                        it.pdpHistory,
                        it.pdpFrequentlyBought
                    )
                }
                "APPSTOREPAGE" -> {
                    viewModel.mergeRecommendations(
                        it.storeRecommendation,
                        null,
                        null
                    )
                }
                "APPADDTOCART" -> {
                    viewModel.mergeRecommendations(
                        it.cartFrequentlyBought,
                        null,
                        null
                    )
                }
                else -> {
                    emptyList<ProductCache>()
                }
            }
            // Called once per response with the whole merged list.
            viewModel.productLocal.saveProducts(products)
        }
    }
}
