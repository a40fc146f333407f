/*
 * Saves a result on the owner, or null when it has no distinct named items.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel

class SetStateLambda(val owner: SearchProductsViewModel) :
    (ProductListBusinessModel) -> Unit {
    override fun invoke(it: ProductListBusinessModel) {
        owner.currentResult = if (it.distinctNamedItems.isEmpty()) null else it
    }
}
