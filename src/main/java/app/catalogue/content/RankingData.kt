package app.catalogue.content

import app.product.model.Item

/**
 * For product ranking rendering
 */
data class RankingData(
    val title: String? = null,
    val totalCount: Int = 0, // total products
    override val products: List<Item> = ArrayList(),
    override val schemes: String? = null
) : ProductSection(products)
