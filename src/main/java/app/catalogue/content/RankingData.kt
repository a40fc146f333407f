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
) : ProductSection(products) {
    /** The section filled with a fetched product list: [totalHits] products under [title] (HomeItemsMerger). */
    constructor(totalHits: Int, title: String?, schemes: String?, products: List<Item>) :
        this(title = title, totalCount = totalHits, products = products, schemes = schemes)
}
