package app.productlist2

import app.filter.section.ProductListTarget

/**
 * Passes the product list target of the current taxonomy ids on to searchFilterSubject.
 */
class FilterGroupSuccessHandler(val viewModel: ProductListBaseViewModel) : (ProductListTarget) -> Unit {
    override fun invoke(target: ProductListTarget) {
        viewModel.searchFilterSubject.onNext(target)
    }
}
