/*
 * Callback that turns the banner state off in the fragment's view model.
 */
package app.home3

internal class ResetViewModelAction(
    private val fragment: HomeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.viewModel.toggleBannerState(false)
    }
}
