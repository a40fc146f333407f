/*
 * Callback that ignores its signal value and reloads the ranking's initial data through the
 * fragment's viewModel.
 */
package app.productlist

import app.config.InstanceHolder as Signal

/**
 * RefreshAction class.
 */
internal class RefreshAction(
    private val owner: ProductRankingListFragment
) : (Signal) -> Unit {

    // kotlin.jvm.functions.Function1<? super Signal, kotlin.Unit>

    override fun invoke(n: Signal) {
        owner.viewModel.loadInitialData()
    }
}
