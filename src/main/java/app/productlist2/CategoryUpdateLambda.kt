/*
 * Copies a product list result, setting its store aggregation from the owner's store selection and
 * its inventory condition from the owner's last limit.
 */
package app.productlist2

import app.filter.model.ProductAggregations2
import app.filter.model.ProductListBusinessModel

class CategoryUpdateLambda(val owner: SearchProductsViewModel) :
    (ProductListBusinessModel) -> ProductListBusinessModel {
    override fun invoke(it: ProductListBusinessModel): ProductListBusinessModel {
        val storeSelection = owner.searchDataManager.getStoreSelection()
        // When aggregations is null the safe call keeps it null, so nothing is set; an empty store
        // id clears the store.
        return it.copy(aggregations = it.aggregations?.copy(
            store = if (storeSelection.storeId.isEmpty()) {
                null
            } else {
                ProductAggregations2.Store2(
                    storeSelection.storeId,
                    storeSelection.storeDisplayName ?: ""
                )
            },
            inventoryCondition = ProductAggregations2.InventoryCondition.fromCode(owner.lastLimit)
        ))
    }
}
