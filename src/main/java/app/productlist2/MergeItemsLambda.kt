/*
 * Joins a new result's unfiltered items with those of the owner's current result; the new items
 * come first, and a missing current result adds nothing.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel

class MergeItemsLambda(val owner: SearchProductsViewModel) :
    (ProductListBusinessModel) -> ProductListBusinessModel {
    override fun invoke(it: ProductListBusinessModel): ProductListBusinessModel {
        val currentResult = owner.currentResult
        val previousResult = currentResult?.unfilteredItems ?: listOf()
        return it.copy(unfilteredItems = it.unfilteredItems + previousResult)
    }
}
