package app.search

import app.config.InstanceHolder

/**
 * Loads the search results again once the favourite dialog is gone, so that the rows show the
 * favourites as the dialog left them (as the ranking list does with its RefreshAction).
 */
class FavoriteDialogDestroyedHandler(private val owner: SearchContentsFragment) : (InstanceHolder) -> Unit {
    override fun invoke(signal: InstanceHolder) {
        owner.keywordProductListViewModel.loadInitialData()
    }
}
