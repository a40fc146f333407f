package maintenance

import app.config.RegionConfig
import app.update.chatId

class MemberIdChangeHandler(
    private val viewModel: MaintenanceViewModel
) : ((String) -> Unit) {
    /**
     * The id is set first so an empty one can be overwritten by the chat id.
     */
    override fun invoke(memberId: String) {
        viewModel.memberId.set(memberId)

        // Region builds fall back to the stored chat id when no member id is known.
        if (memberId.isEmpty()
            && viewModel.featureFlagsConfiguration is RegionConfig
            && viewModel.commonPreferences.chatId.isNotEmpty()
        ) {
            viewModel.memberId.set(viewModel.commonPreferences.chatId)
        }

        // Submit is enabled even when the id stays empty.
        viewModel.isSubmitEnabled.set(true)
    }
}
