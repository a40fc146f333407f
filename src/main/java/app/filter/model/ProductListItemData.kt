/*
 * Pairs a total count with a mutable list of product list items.
 */
package app.filter.model

import app.productlist2.ProductListItem

data class ProductListItemData(
    val totalCount: Int,
    val items: MutableList<ProductListItem>
)
