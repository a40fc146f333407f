package app.product.model

/**
 * priceGroups is non-null but may be an empty list.
 */
data class NextProductModel(
    val id : String,
    val priceGroups: List<String>,
)
