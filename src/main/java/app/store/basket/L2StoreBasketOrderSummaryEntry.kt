/*
 * Couples a price with the label shown beside it.
 */
package app.store.basket

data class L2StoreBasketOrderSummaryEntry(
    val price: Price,
    val label: String
)
