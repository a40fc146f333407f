/*
 * Wraps the view model's toCartSummary as a function value that turns a product list into a cart
 * summary.
 */
package app.home4

import app.filter.model.ProductListBusinessModel
import app.product.model.ProductRecommendationBusinessModel

class CartMapper(
    private val viewModel: MembershipViewModel
) : (ProductListBusinessModel) -> ProductRecommendationBusinessModel {
    override operator fun invoke(p1: ProductListBusinessModel) = viewModel.toCartSummary(p1)
}
