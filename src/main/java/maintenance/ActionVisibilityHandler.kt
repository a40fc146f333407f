/*
 * Turns submit off on each network state unless the config is a RegionConfig and a chat id is
 * saved.
 */
package maintenance

import app.account.presenter.NetworkState
import app.config.RegionConfig
import app.update.chatId

class ActionVisibilityHandler(
    private val viewModel: MaintenanceViewModel
) : ((NetworkState) -> Unit) {
    override fun invoke(networkState: NetworkState) {
        if (viewModel.featureFlagsConfiguration !is RegionConfig
            || viewModel.commonPreferences.chatId.isEmpty()
        ) {
            // Otherwise the flag stays as it was; this handler never turns it back on.
            viewModel.isSubmitEnabled.set(false)
        }
    }
}
