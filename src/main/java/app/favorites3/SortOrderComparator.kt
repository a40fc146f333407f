/*
 * Orders product SKUs by skuCode using compareValues, so nulls sort first.
 */
package app.favorites3

import app.product.model.ProductSku

class SortOrderComparator<T> : Comparator<ProductSku> {
    override fun compare(o1: ProductSku, o2: ProductSku): Int {
        return compareValues(o1.skuCode, o2.skuCode)
    }
}
