/*
 * Turns submit off whenever the error stream emits, unless the configuration is a RegionConfig
 * with a stored non-empty chatId. It never turns submit on, and it does not read the emitted
 * NetworkState's content.
 */
package app.update

import app.account.presenter.NetworkState
import app.config.RegionConfig
import app.prefs.CommonPreferences
import io.reactivex.rxjava3.functions.Consumer

class SubmitEnabledHandler(
    val viewModel: ForceUpdateViewModel
) : (NetworkState) -> Unit, Consumer<NetworkState> {
    override fun invoke(candidate: NetworkState) {
        val prefs: CommonPreferences? = viewModel.commonPreferences.takeIf { viewModel.featureFlagsConfiguration is RegionConfig }
        val newValue = prefs != null && prefs.chatId.isNotEmpty()
        if (!newValue) viewModel.submitEnabled.set(false)
    }

    /** The same, as the subscriber of the view model's error stream. */
    override fun accept(candidate: NetworkState) = invoke(candidate)
}
