/*
 * Handles a list of network states by showing an error snackbar, with a tab reload action, for the
 * first state when that state has a message.
 */
package app.productlist

import app.account.presenter.NetworkState
import com.dorritor.ja.catalogue.ext.showErrorSnackbar

class BannerListObserver(private val fragment: ProductListTabFragment) : (List<NetworkState>) -> Unit {
    override fun invoke(t: List<NetworkState>) {
        // Only the first state is looked at, and an empty list or a null message shows nothing.
        t.firstOrNull()?.let { networkState ->
            networkState.message?.let {
                fragment.showErrorSnackbar(networkState,
                        fragment.binding.viewPager, fragment.networkStateObserver,
                        TabReloadAction(fragment))
            }
        }
    }
}
