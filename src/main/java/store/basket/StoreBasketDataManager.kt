package store.basket

import io.reactivex.rxjava3.core.Single

/**
 * The store basket's data source, typed by the basket's order detail, its product count and the
 * results of the single-basket and all-baskets calls.
 */
interface StoreBasketDataManager<ORDER_DETAIL, COUNT : Any, RESULT, RESULTS> {

    /** The product count of the basket of the wish list [igaListId]. */
    fun fetchProductsCount(igaListId: String): Single<COUNT>
}
