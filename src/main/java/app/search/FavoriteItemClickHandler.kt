package app.search

import app.config.InstanceHolder
import app.torrano.TorraNoActionMenuDialog

/**
 * Logs the wishlist event of the favourite dialog opened from the search results, under the
 * source "Search". The signal's value is unused.
 */
class FavoriteItemClickHandler(private val dialog: TorraNoActionMenuDialog) : (InstanceHolder) -> Unit {
    override fun invoke(signal: InstanceHolder) {
        dialog.torraNoActionMenuViewModel.trackWishlistEvent("Search", null, null)
    }
}
