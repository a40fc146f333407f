package globalnav

import app.home2.HomeNavViewModel

/**
 * Shows or hides the unread-message badge of the bottom navigation.
 */
class UnreadMessageHandler(private val viewModel: HomeNavViewModel) : (Boolean) -> Unit {
    override fun invoke(hasUnread: Boolean) {
        viewModel.hasUnreadMessage.set(hasUnread)
    }
}
