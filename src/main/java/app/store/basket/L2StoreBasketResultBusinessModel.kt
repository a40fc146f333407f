/*
 * Describes one store basket: every field is nullable except purchasePriorityStock.
 */
package app.store.basket

data class L2StoreBasketResultBusinessModel(
    val id: String?,
    val etag: String?,
    val orderSummary: L2StoreBasketOrderSummary?,
    val taxPolicy: String?,
    val purchasePriorityStock: String,
    val pickUpStore: StoreInfo?
)
