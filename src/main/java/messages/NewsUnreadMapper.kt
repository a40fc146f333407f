package messages

import message.MessageItem2
import message.MessageTab

class NewsUnreadMapper(private val viewModel: MessageListViewModel) :
    (List<MessageItem2>) -> Unit {
    override fun invoke(p1: List<MessageItem2>) {
        // Overwrites every tab, so these results replace any unread flags set from messages.
        MessageTab.values().forEach { tab ->
            viewModel.unreadByType[tab] = p1.any {
                it.deliverySegment == tab.value
            }
        }
    }
}
