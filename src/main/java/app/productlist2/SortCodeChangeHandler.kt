/*
 * Reacts to a new inventory code. Unless the store is personalized, it maps the code with
 * InventoryCondition.fromCode and publishes it only when it differs from the current type. It then
 * always reloads with retry true and filters kept.
 */
package app.productlist2

import app.filter.model.ProductAggregations2.InventoryCondition

class SortCodeChangeHandler(
    private val viewModel: ProductListBaseViewModel
) : (Int?) -> Unit {

    override fun invoke(integer: Int?) {
        with(viewModel) {
            if (!isPersonalizedStore()) {
                InventoryCondition.fromCode(integer).let { inventoryCondition ->
                    if (inventoryCondition != currentFulfillmentType) {
                        currentFulfillmentType = inventoryCondition
                        fulfillmentTypeObservable.set(inventoryCondition)
                    }
                }
            }

            applyLoadState(true, false)
        }
    }
}
