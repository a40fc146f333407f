package app.product.model

/**
 * totalCount is passed in separately and need not equal items.size.
 */
data class ProductRecommendationBusinessModel(
    val totalCount: Int,
    val title: String?,
    val items: List<Item>
)
