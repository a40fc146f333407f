/*
 * A no-argument action that runs the data manager's updateEnabled call through the view model's
 * executeCallWithResolution.
 */
package app.productlist2

internal class EnabledToggleAction(
    private val viewModel: SearchProductsViewModel,
    private val enabled: Boolean
) : Function0<Unit> {
    override fun invoke() = viewModel.executeCallWithResolution(
        call = viewModel.productDataManager.updateEnabled(enabled)
    )
}
