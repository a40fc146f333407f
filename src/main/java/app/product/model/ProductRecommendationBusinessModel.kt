package app.product.model

/**
 * totalCount is passed in separately and need not equal items.size.
 */
data class ProductRecommendationBusinessModel(
    val totalCount: Int,
    val title: String?,
    val items: List<Item>
) {
    /** The category list's top-selection form: title, total count and items under its names. */
    constructor(topSelectionTitle: String?, totalItems: Int, itemList: List<Item>) :
        this(totalCount = totalItems, title = topSelectionTitle, items = itemList)
}
