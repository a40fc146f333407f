/*
 * Decides whether a new message should be flagged, using the unread count, the stored push id and
 * the fetched messages. It saves preference changes as a side effect. It returns true when unread
 * messages exist or when the newest message id differs from a stored id.
 */
package app.home2

import io.reactivex.rxjava3.internal.operators.completable.CompletableHide as CompletableWrapper
import message.MessageBusinessModel
import io.reactivex.rxjava3.kotlin.addTo

class PreferenceIdUpdater(
    private val presenter: HomePresenter2
) : Function1<Triple<Number, String, MessageBusinessModel>, Boolean> {
    override fun invoke(
        triple: Triple<Number, String, MessageBusinessModel>
    ): Boolean {
        // The count arrives as any Number, so toInt truncates it to an Int.
        val unreadCount = triple.first.toInt()
        val currentPushId = triple.second
        val message = triple.third
        // 未読メッセージがある場合
        if (unreadCount > 0) {
            return true
        }
        // 未取得もしくは push id が更新された場合
        return message.items.firstOrNull()?.messageId?.let { id ->
            if (currentPushId.isEmpty()) {
                // An empty stored id means no id was saved yet, so the first message id is saved
                // without notifying and false is returned.
                presenter.commonPreferencesDataManager.saveMessageId(id)
                    .subscribe()
                    .addTo(presenter.disposables)
                false
            } else if (currentPushId != id) {
                // push-id の更新
                val manager = presenter.commonPreferencesDataManager
                // Sets the unread count to 1, saves the id, then sets the notification flag, in that
                // order. Writes run asynchronously, after true is returned.
                CompletableWrapper(
                    manager.saveUnreadMessageCount(1)
                        .andThen(manager.saveMessageId(id))
                        .andThen(manager.saveNotificationFlag(true))
                        .observeOn(presenter.subscribeOnScheduler)
                ).subscribe()
                    .addTo(presenter.disposables)
                // The result is returned before the chained writes finish.
                true
            } else {
                // An id matching the stored one means nothing new, and an empty message list or a
                // null first id also yields false.
                false
            }
        } ?: false
    }
}
