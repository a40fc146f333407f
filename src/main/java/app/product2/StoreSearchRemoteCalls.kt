package app.product2

import android.content.SharedPreferences
import app.data.SubjectCache
import app.data.mapSpaErrors
import app.product.StyleBookRemote
import com.quamenix.data.product.entity.ProductResultSpa
import com.quamenix.data.product.entity.ProductSearchResult
import io.reactivex.rxjava3.core.Single
import storeselection.StoreSelection
import storeselection.StoreSelectionRepository
import storeselection.StoreSelectionType

/** The preferences that the store selection is saved in. */
internal val StoreSelectionRepository.preferences: SharedPreferences
    get() = sharedPreferences

/** The selected store's display name. */
internal val StoreSelection.storeName: String?
    get() = storeDisplayName

/** How the store came to be selected. */
internal val StoreSelection.selectionType: StoreSelectionType?
    get() = storeSelectionType

/**
 * The paged product search of StoreSearchRepositoryImpl on the product API: the price range is
 * sent as "from-to", the sets comma-joined, the category path as given; page is the offset and order
 * the API's sort code (the sort name is already folded into it by the caller). The
 * region and locale given override those of regionInfo. The colour codes searched for go along
 * with the result (ProductSearchResult.searchColorCondition).
 */
internal fun StyleBookRemote.pagedSearch(
    priceFrom: Int?,
    priceTo: Int?,
    color: String?,
    keyword: String?,
    onlineOnly: Boolean?,
    page: Int?,
    @Suppress("UNUSED_PARAMETER") sort: String?,
    order: Int?,
    category: Set<String>?,
    genderL1: Set<String>?,
    tags: Set<String>?,
    categoryPath: String?,
    categoryId: Int?,
    country: String?,
    region: String?,
    language: String?,
    locale: String?
): Single<ProductSearchResult> {
    val priceRanges = if (priceFrom == null && priceTo == null) null else "${priceFrom ?: ""}-${priceTo ?: ""}"
    val call = productSpaApi.searchProducts(
        region ?: regionInfo.region,
        locale ?: regionInfo.locale,
        color,
        tags?.joinToString(",")?.takeUnless(String::isEmpty),
        categoryPath,
        null,
        page,
        order,
        keyword,
        null,
        null,
        priceRanges,
        null,
        categoryId,
        null,
        true,
        category?.joinToString(",")?.takeUnless(String::isEmpty),
        genderL1?.joinToString(",")?.takeUnless(String::isEmpty),
        if (onlineOnly == true) 1 else null,
        null
    )
    return mapSpaErrors(call, errorMapper).map { response ->
        ProductSearchResult(color?.split(","), response.result ?: ProductResultSpa())
    }
}

/** Stores the value that block gives under key, as set(value, key) does. */
internal fun <T : Any> SubjectCache<T>.setOrSet(key: String, block: () -> T) = set(block(), key)
