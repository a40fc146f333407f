package app.message

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.subjects.PublishSubject


/**
 * News and messages have parallel post, fetch and lookup calls with separate stores; unsentStore,
 * clientId and messageIdSubject have no news counterpart.
 */
interface MessageApi<MessageT> {
    fun postNews(textFieldValue: String, regionName: String, visibleWithoutPush: Boolean): CompletableResumeNext
    fun postMessage(textFieldValue: String, regionName: String, visibleWithoutPush: Boolean): CompletableResumeNext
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
    fun loadMessages(foreground: Boolean): CompletableResumeNext
    fun observeNews(): SingleFromCallable<List<String>>
    fun observeMessages(): SingleFromCallable<List<String>>
    fun getNewsById(newsId: String): CompletableFromAction
    fun getMessageById(messageId: String): CompletableFromAction
    fun observeMessage(messageId: String): SingleFlatMapCompletable<*>

    /** The newest message, as Home's unread check reads it. */
    fun observeLatestMessage(): ObservableHide<MessageT>

    /** Every page of messages as it comes in. */
    fun getMessageEvents(): ObservableHide<MessageT>

    /** Runs the unread check (the newest message) in the background. */
    fun fetchMessage(forceRefresh: Boolean): Completable
}
