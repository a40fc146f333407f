package app.productlist

import app.config.Signal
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
        // The signal's value is unused; every click opens the favorite selection with the dialog's
        // view model and the "ProductSalesRanking" label.
        FavoriteSelectionPresenter.showSelection(
            favoriteItemViewModel.viewModel,
            null,
            "ProductSalesRanking",
            5
        )
    }
}
