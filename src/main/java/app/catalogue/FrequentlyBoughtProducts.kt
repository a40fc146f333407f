package app.catalogue

import app.product.ProductDataManager
import io.reactivex.rxjava3.core.Observable

/** The recommendation scheme of the products frequently bought together with a product. */
const val FREQUENTLY_BOUGHT_SCHEME = "pdpFrequentlyBought"

/**
 * The products frequently bought together with productId: the recommendations of the
 * pdpFrequentlyBought scheme for that product, fetched and then read from the repository's list
 * of that scheme (fetchRecommendationProductList keeps a list with no gender, category or
 * subcategory under its scheme).
 */
fun <RecommendationProductListT : Any> ProductDataManager<*, *, *, *, *, *, *, RecommendationProductListT, *, *, *>.getFrequentlyBoughtProducts(
    productId: String
): Observable<RecommendationProductListT> =
    fetchRecommendationProductList(FREQUENTLY_BOUGHT_SCHEME, "APPCART", "", "", productId, null, null, null, null)
        .andThen(observeRecommendationsByScheme(FREQUENTLY_BOUGHT_SCHEME))
