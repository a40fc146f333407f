package app.catalogue.content

import androidx.fragment.app.p_2
import app.product.model.Item

/**
 * Section that contains products to be displayed
 */
abstract class ProductSection(
    open val products: List<Item>
) : p_2() {
    /**
     * Defaults to null; RankingData and RecentlyViewedData override it through their constructors.
     */
    open val schemes: String? = null
}
