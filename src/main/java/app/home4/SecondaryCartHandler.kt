/*
 * Mirrors CartSummaryHandler for the secondary summary: maps a product list through toCartSummary,
 * publishes the result, and recomputes the shared cart flags.
 */
package app.home4

import app.filter.model.ProductListBusinessModel
import app.product.model.ProductRecommendationBusinessModel

class SecondaryCartHandler(
    private val viewModel: MembershipViewModel
) : (ProductRecommendationBusinessModel) -> Unit {
    override operator fun invoke(p1: ProductRecommendationBusinessModel) {
        // Read before onNext; an unset primary summary counts as 0, so isCartBoth stays false
        // until both counts are above zero.
        val currentCount = viewModel.primarySummary.value?.totalCount ?: 0
        viewModel.secondarySummary.onNext(p1)
        viewModel.hasCartItems.set(p1.totalCount > 0 || currentCount > 0)
        viewModel.isCartBoth.set(p1.totalCount > 0 && currentCount > 0)
    }

    /** Maps the second product list to its cart summary, which [invoke] then takes. */
    fun handler(productList: ProductListBusinessModel): ProductRecommendationBusinessModel =
        viewModel.toCartSummary(productList)
}
