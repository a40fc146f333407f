/*
 * Pairs a currency code with its display symbol, and equality compares both.
 */
package app.store.basket

data class Currency(
    val code: String,
    val symbol: String
)
