package app.home4

import app.filter.model.ProductListBusinessModel
import app.product.model.ProductRecommendationBusinessModel

class EventForwarder(private val viewModel: MembershipViewModel) : ((ProductListBusinessModel) -> Any){
    /**
     * Returns the result of toCartSummary unchanged, typed as Any.
     */
    override fun invoke(productList: ProductListBusinessModel): Any {
        return viewModel.toCartSummary(productList)
    }

    /** The cart summary of [productList], typed, for the callers that map a stream with it. */
    fun forward(productList: ProductListBusinessModel): ProductRecommendationBusinessModel =
        viewModel.toCartSummary(productList)
}
