package app.catalogue.content

import app.product.model.Item

/**
 * totalCount is passed separately and is not derived from products.size.
 */
data class RecentlyViewedData(
    val title: String? = null,
    val totalCount: Int = 0,
    override val products: List<Item> = ArrayList(),
    override val schemes: String? = null
) : ProductSection(products)
