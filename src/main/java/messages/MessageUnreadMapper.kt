package messages

import message.MessageItem2
import message.MessageTab

class MessageUnreadMapper(private val viewModel: MessageListViewModel) :
    (List<MessageItem2>) -> Unit {
    override fun invoke(p1: List<MessageItem2>) {
        // Rewrites every tab, so a tab with no matching item becomes false.
        MessageTab.values().forEach {
            viewModel.unreadByType[it] = p1.any { msg -> msg.deliverySegment == it.value }
        }
    }
}
