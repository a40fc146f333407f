package app.catalogue.content

import app.product.model.Item

/**
 * Section that contains products to be displayed
 */
abstract class ProductSection(
    open val products: List<Item>
) : CmsLayoutData() {
    /**
     * Defaults to null; RankingData and RecentlyViewedData override it through their constructors.
     */
    open val schemes: String? = null
}
