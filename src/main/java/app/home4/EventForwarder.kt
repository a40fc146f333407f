package app.home4

import app.filter.model.ProductListBusinessModel

class EventForwarder(private val viewModel: MembershipViewModel) : ((ProductListBusinessModel) -> Any){
    /**
     * Returns the result of toCartSummary unchanged, typed as Any.
     */
    override fun invoke(productList: ProductListBusinessModel): Any {
        return viewModel.toCartSummary(productList)
    }
}
