package app.product

import app.data.mapSpaErrors
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductSearchResult
import io.reactivex.rxjava3.core.Single

/**
 * A page of the keyword search of the product search screen on the products endpoint: the query
 * (q) and its relaxed queries (qs), the filters chosen (comma-joined codes, the price range as
 * "from-to", one taxonomy id, the inventory condition and the store), the sort code and the page
 * (offset, limit). Empty filters are not sent. The colour codes searched for go along with the
 * result (ProductSearchResult.searchColorCondition).
 */
fun StyleBookRemote.keywordSearch(
    query: String?,
    relaxationQueries: String?,
    limit: Int,
    offset: Int,
    sortOrder: Int?,
    colorCodes: Set<String>?,
    sizeCodes: Set<String>?,
    flagCodes: Set<String>?,
    priceRange: String?,
    categoryId: Int?,
    inventoryCondition: Int?,
    storeId: String?
): Single<ProductSearchResult> {
    val colors = colorCodes?.joinToString(",")?.takeUnless(String::isEmpty)
    val call = productSpaApi.searchProducts(
        regionInfo.region,
        regionInfo.locale,
        colors,
        flagCodes?.joinToString(",")?.takeUnless(String::isEmpty),
        null,
        limit,
        offset,
        sortOrder,
        query,
        relaxationQueries?.takeUnless(String::isEmpty),
        sizeCodes?.joinToString(",")?.takeUnless(String::isEmpty),
        priceRange?.takeUnless(String::isEmpty),
        null,
        categoryId,
        null,
        true,
        null,
        null,
        inventoryCondition,
        storeId?.takeUnless(String::isEmpty)
    )
    return mapSpaErrors(call, errorMapper).map { response ->
        ProductSearchResult(colors?.split(","), response.result ?: ProductResultSpa())
    }
}
