package messages

import message.MessageBusinessModel
import paging.adapter.LoadedState

class NewsUpdater(private val viewModel: MessageListViewModel) : (MessageBusinessModel) -> Any? {
    override fun invoke(it: MessageBusinessModel): Any? {
        // Same steps as the messages updater, but for news: store the cursor, clear isLoading,
        // then replace or append depending on resetList.
        it.apply {
            viewModel.newsLastId = lastMessageId
            viewModel.newsTimestamp = lastTimestamp
            viewModel.isLoading = false
        }.run {
            viewModel.messageEvents.onNext(LoadedState())
            viewModel.hasNews = viewModel.newsLastId.isNotEmpty() && lastTimestamp != 0
            viewModel.news.apply { if (it.resetList) clear() }.addAll(items)
        }
        return viewModel.news.toList()
    }
}
