package app.product.model

/**
 * The "king" promotion of a product: its promotion id and its description.
 */
data class ProductKingPromotion2(
    val promoId: String,
    val description: String
)

