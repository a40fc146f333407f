package app.product.model

/**
 * The multi-buy promotion a product takes part in: its promotion id, the list page of the
 * promotion's products, and its description.
 */
data class Multibuy(
    val promoId: String,
    val listPageUrl: String,
    val description: String
)
