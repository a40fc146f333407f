/*
 * When invoked, records a wishlist event labelled "APPHOME" through the action menu dialog's view
 * model, with the fragment's analytics key for screenName and its current analytics screen.
 */
package app.home3

import app.config.InstanceHolder
import app.torrano.TorraNoActionMenuDialog

internal class HomeTrackingLambda(
    val host: TorraNoActionMenuDialog,
    val fragment: HomeFragment,
    val screenName: String
) : Function1<InstanceHolder, Unit> 
{
    override fun invoke(p1: InstanceHolder) 
    {
        host.torraNoActionMenuViewModel.trackWishlistEvent(
            "APPHOME",
            fragment.viewModel.toAnalyticsKey(screenName),
            fragment.viewModel.analyticsScreen.get()
        )
    }
}
