/*
 * Holds one basket's order summary: item count, currency, subtotal, alteration total with its
 * flag, and total, as Floats.
 */
package app.product.model

data class BasketOrderDetailBusinessModel(
    val basketId: String,
    val count: Int,
    val currency: String,
    val subtotalPrice: Float,
    val alterationTotalPrice: Float,
    val hasAlteration: Boolean,
    val totalPrice: Float,
)
