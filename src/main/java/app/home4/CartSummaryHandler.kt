/*
 * Takes the primary cart summary, publishes it, and sets both cart flags from the two summaries'
 * counts.
 */
package app.home4

import app.product.model.ProductRecommendationBusinessModel

class CartSummaryHandler(
    private val viewModel: MembershipViewModel
) : (ProductRecommendationBusinessModel) -> Unit {
    override operator fun invoke(p1: ProductRecommendationBusinessModel) {
        // An unset secondary summary counts as 0; e.g. 2 here and 0 there gives hasCartItems true,
        // isCartBoth false.
        val currentCount = viewModel.secondarySummary.value?.totalCount ?: 0
        viewModel.primarySummary.onNext(p1)
        viewModel.hasCartItems.set(p1.totalCount > 0 || currentCount > 0)
        viewModel.isCartBoth.set(p1.totalCount > 0 && currentCount > 0)
    }

    fun handle(summary: ProductRecommendationBusinessModel) = invoke(summary)
}
