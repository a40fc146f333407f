package messages

import message.MessageBusinessModel
import paging.adapter.LoadedState

class MessagesUpdater(private val viewModel: MessageListViewModel) : (MessageBusinessModel) -> Any? {

    override fun invoke(it: MessageBusinessModel): Any? {
        // Stores the cursor and clears isLoading before the state update. hasMessages needs both a
        // non-empty last id and a non-zero timestamp.
        it.apply {
            viewModel.messagesTimestamp = lastTimestamp
            viewModel.messagesLastId = lastMessageId
            viewModel.isLoading = false
        }.let {
            viewModel.messageEvents.onNext(LoadedState())
            viewModel.hasMessages = viewModel.messagesLastId.isNotEmpty() && it.lastTimestamp != 0
            // With resetList the list is replaced; otherwise items are appended.
            viewModel.messages.apply { if (it.resetList) clear() }.addAll(it.items)
        }
        return viewModel.messages.toList()
    }
}
