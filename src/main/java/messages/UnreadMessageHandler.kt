package messages

import app.config.InstanceHolder

class UnreadMessageHandler(private val viewModel: MessageListViewModel) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Loads more only when the flag is true and no load is running. Otherwise contentRelay.g
        // gets InstanceHolder.
        if (it && !viewModel.isLoading) {
            viewModel.messageUseCase.loadMoreNews(null)
            viewModel.messageUseCase.loadMoreMessages(null)
        } else {
            viewModel.contentRelay.onNext(InstanceHolder)
        }
    }
}
