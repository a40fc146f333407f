/*
 * Wraps a list of recommended stores and exposes that same list as storeList.
 */
package app.storesearch

import java.util.ArrayList

data class SearchRecommendedStoresBusinessModel(
    private val _stores: List<SearchRecommendedStoreBusinessModel>
) {
    val storeList: List<SearchRecommendedStoreBusinessModel> = _stores
}
