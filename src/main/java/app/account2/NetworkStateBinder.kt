/*
 * Forwards each network state to showErrorWithRetry with the fragment's view, view model and
 * observer; requireView throws when the fragment has no view.
 */
package app.account2

import app.account.presenter.NetworkState
import com.dorritor.ja.catalogue.ext.showErrorWithRetry

internal class NetworkStateBinder constructor(private val fragment : AccountSettingFragment) : (NetworkState) -> Unit {
    override fun invoke(state: NetworkState) {
        fragment.showErrorWithRetry(
            state,
            fragment.requireView(),
            fragment.viewModel,
            fragment.networkStateObserver
        )
    }
}
