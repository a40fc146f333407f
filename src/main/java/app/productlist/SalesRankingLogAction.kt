package app.productlist

import app.config.InstanceHolder as Signal
import app.torrano.TorraNoActionMenuDialog
import app.favorites3.FavoriteSelectionPresenter

/**
 * SalesRankingLogAction class.
 */
internal class SalesRankingLogAction(
    private val favoriteItemViewModel: TorraNoActionMenuDialog
) : (Signal) -> Unit {

    // kotlin.jvm.functions.Function1<? super Signal, kotlin.Unit>

    override fun invoke(n: Signal) {
        // The signal's value is unused; every click logs the wishlist event of the dialog's
        // presenter under the source "ProductSalesRanking".
        favoriteItemViewModel.torraNoActionMenuViewModel.trackWishlistEvent(
            "ProductSalesRanking",
            null,
            null
        )
    }
}
