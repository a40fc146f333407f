/*
 * Copies each received config's update text into the subtitle and its Play Store URL into
 * selectedMemberId.
 */
package app.update

import app.startup.AppConfig

class ConfigUpdateHandler(
    val viewModel: ForceUpdateViewModel
) : (AppConfig) -> Unit {
    override fun invoke(config: AppConfig) {
        viewModel.subtitleState.set(config.forceUpdateText)
        viewModel.selectedMemberId = config.forceUpdatePlaystoreUrl
    }
}
