/*
 * Success callback for a recommendation response that routes its schemes into the repository's
 * caches and streams, picking a branch by the scheme name and then by the slot name. Each selected
 * scheme goes through its own mapper (recommendation, ranking, recently-viewed, top-seller or
 * frequently-bought). The result is then either put into a cache together with a productId,
 * genderName or listingCount string, or pushed with onNext. APPPRODUCTLISTING, APPSTOREPAGE and
 * APPMEMBERSHIP compare the slot name exactly; APPHOME, APPPRODUCT and APPADDTOCART test it by
 * substring. An unknown scheme name changes nothing.
 */
package app.product

import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.ProductRecommendationResult

internal class RecommendationTrackingHandler<in ImageDetail : Any, in Product : Any, in PdpProduct : Any, in SizeChart : Any, in ProductItem : Any, in PdpSuggestion : Any, in PdpUniqId : Any, in Suggestion : Any, in RecommendationProduct : Any, in Taxonomy : Any, in ProductTracking : Any>(
    private val schemeName: String,
    private val slotName: String,
    private val viewModel: ProductRepositoryImpl<ImageDetail, Product, PdpProduct, SizeChart, ProductItem, PdpSuggestion, PdpUniqId, Suggestion, RecommendationProduct, Taxonomy, ProductTracking>,
    private val productId: String?,
    private val genderName: String?,
    private val listingCount: Int?
) : (Any) -> Unit {
    override operator fun invoke(o: Any) {
        // Unchecked cast; each branch reads result?.schemes, so a null result or null schemes
        // reaches the mappers as null.
        val s = o as SPAResponseT<ProductRecommendationResult>
        when (schemeName) {
            "APPPRODUCTLISTING" -> {
                // Exact match: only the slot named productlisting1_rr stores top sellers, and
                // other slots of this scheme do nothing.
                when (slotName) {
                    "productlisting1_rr" -> {
                        // The whole response goes to topSellerMapper rather than a single scheme;
                        // listingCount.toString() gives "24" for 24 and "null" for null.
                        viewModel.productSearchCached.put(
                            viewModel.topSellerMapper.convert(s),
                            listingCount.toString()
                        )
                    }
                    else -> Unit
                }
            }
            "APPHOME" -> {
                // Every matching slot is handled, not only the first one
                if (slotName.contains("gender4_rr")) {
                    // contains is a substring test, so a slot name such as "gender1_rr gender3_rr"
                    // runs both of those blocks.
                    viewModel.productSearchFilterCached.put(
                        viewModel.recommendationMapper.convert(s.result?.schemes?.genderRecommendation),
                        productId ?: ""
                    )
                }
                if (slotName.contains("gender1_rr")) {
                    // Rankings are paired with genderName rather than productId.
                    viewModel.productSearchSortCached.put(
                        viewModel.rankingMapper.convert(s.result?.schemes?.genderRanking),
                        genderName ?: ""
                    )
                }
                if (slotName.contains("gender3_rr")) {
                    viewModel.recentlyViewedCached.onNext(
                        viewModel.recentlyViewedMapper.convert(
                            s.result?.schemes?.genderHistory
                        )
                    )
                }
            }
            "APPPRODUCT" -> {
                // As in APPHOME, each of the three product slots is tested on its own by
                // substring.
                if (slotName.contains("product1_rr")) {
                    viewModel.productSearchFilterCached.put(
                        viewModel.recommendationMapper.convert(s.result?.schemes?.pdpSimilar),
                        productId ?: ""
                    )

                }
                if (slotName.contains("product3_rr")) {
                    viewModel.recentlyViewedCached.onNext(
                        viewModel.recentlyViewedMapper.convert(
                            s.result?.schemes?.pdpHistory
                        )
                    )
                }
                // Frequently-bought items from the product page go to searchCached, while those
                // from the cart go to suggestionCached.
                if (slotName.contains("product2_rr")) {
                    viewModel.searchCached.put(
                        viewModel.frequentlyBoughtMapper.convert(s.result?.schemes?.pdpFrequentlyBought),
                        productId ?: ""
                    )
                }
            }
            "APPSTOREPAGE" -> {
                when (slotName) {
                    "store1_rr" -> {
                        viewModel.productSearchFilterCached.put(
                            viewModel.recommendationMapper.convert(s.result?.schemes?.storeRecommendation),
                            productId ?: ""
                        )
                    }
                    else -> Unit
                }
            }
            "APPMEMBERSHIP" -> {
                when (slotName) {
                    "membership1_rr" -> {
                        viewModel.recentlyViewedCached.onNext(
                            viewModel.recentlyViewedMapper.convert(
                                s.result?.schemes?.membership
                            )
                        )
                    }
                    else -> Unit
                }
            }
            "APPADDTOCART" -> {
                // Substring match, so any slot name containing addtocart1_rr qualifies.
                when {
                    slotName.contains("addtocart1_rr") -> {
                        viewModel.suggestionCached.put(
                            viewModel.frequentlyBoughtMapper.convert(s.result?.schemes?.cartFrequentlyBought),
                            productId ?: ""
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
