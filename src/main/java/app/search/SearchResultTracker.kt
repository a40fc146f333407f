/*
 * On each invocation, ignores the holder and logs a screen view for the dialog's view model under
 * APPSEARCH and search_result, passing 4.
 */
package app.search

import app.config.InstanceHolder
import app.torrano.TorraNoActionMenuDialog
import app.favorites3.FavoriteSelectionPresenter

class SearchResultTracker(
    private val screen: TorraNoActionMenuDialog,
) : Function1<InstanceHolder, Unit> {

    override fun invoke(p1: InstanceHolder) {
        FavoriteSelectionPresenter
            .trackScreenView(screen.viewModel, "APPSEARCH", "search_result", 4)
    }
}
