package app.storesearch

/*
 * The names under which the search area's callers (the store search mapper, the product API's
 * type arguments, the recommended-store mappers, the web view) know the store search models.
 */
typealias StoreBusinessModel = SearchStoreBusinessModel

typealias StoreItemBusinessModel = SearchStoreItemBusinessModel

typealias RecommendedStores = SearchRecommendedStoresBusinessModel

typealias RecommendedStore = SearchRecommendedStoreBusinessModel
