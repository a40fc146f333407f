/*
 * Copies a config's maintenance link and text into the screen's bound fields.
 */
package maintenance

import app.startup.AppConfig

class RemoteConfigHandler(
    private val viewModel: MaintenanceViewModel
) : (AppConfig) -> Unit {
    override fun invoke(config: AppConfig) {
        viewModel.updateUrl.set(config.maintenanceUrl)
        val updateMessage = config.maintenanceText
        viewModel.updateMessage.set(updateMessage)
        // The button and the message show only when their text is non-empty.
        viewModel.isUpdateButtonVisible.set(config.maintenanceUrl.isNotEmpty())
        viewModel.isMessageVisible.set(updateMessage.isNotEmpty())
    }
}
