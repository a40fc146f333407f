/*
 * Hands any error to the view model's handleFailure, with a retry action built from the same view
 * model and showErrors flag.
 */
package app.productlist2

import app.account.presenter.ErrorInfo

class ErrorResultHandler(
    private val viewModel: SearchProductsViewModel,
    private val showErrors: Boolean
) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

        viewModel.handleFailure(
            ErrorInfo(
                error,
                retry = EnabledToggleAction(viewModel, showErrors),
            )
        )

    }
}
