/*
 * Replies true to the Flutter call when there are no unread messages; otherwise it first has
 * useCase2 handle them and replies false.
 */
package app.account.presenter

import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel

class UnreadMessageCallback(
    private val model: FlutterSingleContainerViewModel,
    private val result: io.flutter.plugin.common.MethodChannel.Result
) : (Boolean) -> Unit {
    override fun invoke(hasUnreadMessage: Boolean) {
        if (hasUnreadMessage) {
            this.model.useCase2.handleUnreadMessage()
        }
        this.result.success(!hasUnreadMessage)
    }
}
