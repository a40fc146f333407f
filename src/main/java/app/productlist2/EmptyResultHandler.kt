/*
 * Ignores the throwable it receives and instead pushes a ProductListTarget of eight empty strings
 * to the view model's searchFilterSubject.
 */
package app.productlist2

import app.filter.section.ProductListTarget

class EmptyResultHandler(val viewModel : ProductListBaseViewModel)
    : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.searchFilterSubject.onNext(
            ProductListTarget("", "", "", "", "", "", "", "")
        )
    }
}
