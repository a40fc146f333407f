/*
 * Wraps the store baskets in one list, which may be empty.
 */
package app.store.basket

data class L2StoreBasketsResultBusinessModel(
    val stores: List<L2StoreBasketResultBusinessModel>
)
