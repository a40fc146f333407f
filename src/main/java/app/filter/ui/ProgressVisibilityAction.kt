/*
 * Shows progress through the presenter, passing the manager's progressVisibility(true) result.
 */
package app.filter.ui

class ProgressVisibilityAction constructor(private val viewModel: SearchPresenter) : () -> Unit {
    override fun invoke() {
        viewModel.showProgress(viewModel.productDataManager.progressVisibility(true))
    }
}
