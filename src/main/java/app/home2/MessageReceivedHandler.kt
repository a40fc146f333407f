package app.home2

import io.reactivex.rxjava3.kotlin.addTo
import message.MessageBusinessModel

/**
 * A message event of the message data (HomePresenter2.subscribeMessageEvents): the messages are fetched again,
 * so that the latest message and the unread badge that HomeView.hasUnreadMessage derives from it
 * follow. A failed fetch is ignored (fetchMessage completes on error).
 */
class MessageReceivedHandler(private val presenter: HomePresenter2) : (MessageBusinessModel) -> Unit {
    override fun invoke(message: MessageBusinessModel) {
        presenter.fetchMessage()
            .subscribe()
            .addTo(presenter.disposables)
    }
}
