/*
 * Stores the amount as Float, so decimals such as 0.1 are approximated.
 */
package app.store.basket

data class Price(
    val currency: Currency,
    val value: Float
)
