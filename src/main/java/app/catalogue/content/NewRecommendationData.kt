package app.catalogue.content

import app.product.model.Item

/**
 * Passes products up to ProductSection; totalCount defaults to zero and title to null.
 */
data class NewRecommendationData(
    val title: String? = null,
    val totalCount: Int = 0,
    override val products: List<Item> = ArrayList(),
    override val schemes: String? = null,
): ProductSection(products = products)
