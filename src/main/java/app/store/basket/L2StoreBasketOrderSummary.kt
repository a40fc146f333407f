/*
 * Holds a basket's product count alongside summary lines; every line is nullable, so consumers
 * must handle any missing one.
 */
package app.store.basket

data class L2StoreBasketOrderSummary(
    val productsCount: Int,
    val itemsSubtotal: L2StoreBasketOrderSummaryEntry?,
    val subtotal: L2StoreBasketOrderSummaryEntry?,
    val tax: L2StoreBasketOrderSummaryEntry?,
    val total: L2StoreBasketOrderSummaryEntry?
)
