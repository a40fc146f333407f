package app.message

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.subjects.PublishSubject


/**
 * News and messages have parallel channel, fetch and read-id calls with separate stores; unsentStore,
 * clientId and messageIdSubject have no news counterpart.
 */
interface MessageApi<MessageT> {
    fun updateChannel(channelUid: String, deviceHash: String, visibleWithoutPush: Boolean): CompletableResumeNext
    fun registerDevice(deviceToken: String, deviceHash: String, visibleWithoutPush: Boolean): CompletableResumeNext
    fun fetchNews(sinceNewsId: String?, sinceTimeStamp: Int?, limit: Int?, forceRefresh: Boolean): CompletableResumeNext
    fun fetchMessages(sinceMessageId: String?, sinceTimeStamp: Int?, limit: Int?, forceRefresh: Boolean): CompletableResumeNext

    val newsStore: ObservableHide<MessageT>
    val messageStore: ObservableHide<MessageT>
    val unsentStore: ObservableHide<MessageT>
    val clientId: String
    val messageIdSubject: PublishSubject<String>

    /**
     * LoadUnreadSupplier always calls this with foreground set to false.
     */
    fun loadLatestMessage(foreground: Boolean): CompletableResumeNext
    fun getReadNewsIds(): SingleFromCallable<List<String>>
    fun getReadMessageIds(): SingleFromCallable<List<String>>
    fun markNewsRead(newsId: String): CompletableFromAction
    fun markMessageRead(messageId: String): CompletableFromAction
    fun markMessageReadOnce(messageId: String): SingleFlatMapCompletable<*>

    /** The newest message, as Home's unread check reads it. */
    fun observeLatestMessage(): ObservableHide<MessageT>

    /** Every page of messages as it comes in. */
    fun getMessageEvents(): ObservableHide<MessageT>

    /** Runs the unread check (the newest message) in the background. */
    fun fetchMessage(forceRefresh: Boolean): Completable
}
