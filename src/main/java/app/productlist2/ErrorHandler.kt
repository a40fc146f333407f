/*
 * On any error, emits false on showSearchResultSubject; the throwable itself is never read.
 */
package app.productlist2

class ErrorHandler(
    val viewModel: ProductListBaseViewModel
) : (Throwable) -> Unit {
    override operator fun invoke(
        throwable: Throwable
    ) {
        viewModel.showSearchResultSubject.onNext(false)
    }
}
