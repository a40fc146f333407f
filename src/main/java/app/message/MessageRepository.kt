package app.message

import app.account.AuthStateSource
import app.account.DeviceNameProvider
import app.data.Converter
import app.prefs.ReactivePreferences
import com.quamenix.data.message.entity.Message
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The message box store. Pages of messages (delivery segment 2, "for you") and news (segment 1,
 * "what's new") come from the remote through MessageLoader and NewsLoader, which keep each page in
 * a file (messageLocal, newsLocal) and answer from it while the last update is less than a day
 * old. The ids of read messages and news are kept in their id files (IdListWriteTask). Fetched
 * pages are mapped with messageMapper and published on the stores; the newest message, from
 * which the unread badge is worked out, on latestMessageSubject.
 */
class MessageRepository<MessageT>(
    val messageMapper: Converter<MessageT, Message>,
    val deviceNameProvider: DeviceNameProvider,
    val devicesDataManager: AuthStateSource,
    val messageLocal: MessageLocalStore,
    val remote: MessageRemote,
    val newsLocal: NewsIdStore,
    val commonPreferencesDataManager: ReactivePreferences
) : MessageApi<MessageT> {

    /** The newest message, published by the unread check and by a first page of messages. */
    val latestMessageSubject: BehaviorSubject<MessageT> = BehaviorSubject.create()

    /** Every page of messages that fetchMessages brings in. */
    val messageSubject: PublishSubject<MessageT> = PublishSubject.create()

    /** Every page of news that fetchNews brings in. */
    val newsSubject: PublishSubject<MessageT> = PublishSubject.create()

    override val messageIdSubject: PublishSubject<String> = PublishSubject.create()

    override val newsStore: ObservableHide<MessageT> = ObservableHide(newsSubject)

    override val messageStore: ObservableHide<MessageT> = ObservableHide(messageSubject)

    override val unsentStore: ObservableHide<MessageT> = ObservableHide(latestMessageSubject)

    /** The FCM registration token of this device, as the preferences hold it. */
    override val clientId: String
        get() = commonPreferencesDataManager.observeFcmToken().blockingGet()

    /** The helpers take the repository with its type argument widened to Any?. */
    @Suppress("UNCHECKED_CAST")
    private val owner: MessageRepository<Any?>
        get() = this as MessageRepository<Any?>

    /**
     * Registers the device token under the device hash for messages;
     * with visibleWithoutPush the first page of messages is loaded again afterwards.
     */
    override fun registerDevice(deviceToken: String, deviceHash: String, visibleWithoutPush: Boolean): CompletableResumeNext {
        val registered = remote.registerDevice(deviceHash, deviceNameProvider.getDeviceName(), deviceToken)
        val call = if (visibleWithoutPush) {
            registered.andThen(Completable.defer { FetchMessagesSupplier(owner, null, null, null)() as Completable })
        } else {
            registered
        }
        return CompletableResumeNext(call) { Completable.error(it) }
    }

    /**
     * Moves the message channel (channelUid) to the device hash; with
     * visibleWithoutPush the first page of news is loaded again afterwards.
     */
    override fun updateChannel(channelUid: String, deviceHash: String, visibleWithoutPush: Boolean): CompletableResumeNext {
        val moved = remote.updateChannel(channelUid, deviceHash)
        val call = if (visibleWithoutPush) {
            moved.andThen(Completable.defer { fetchNews(null, null, null, false) })
        } else {
            moved
        }
        return CompletableResumeNext(call) { Completable.error(it) }
    }

    /**
     * One page of news: the stored page unless forceRefresh is set or the news were last updated
     * more than a day ago, else the remote's page, which is then stored. The page is published on
     * newsStore.
     */
    override fun fetchNews(sinceNewsId: String?, sinceTimeStamp: Int?, limit: Int?, forceRefresh: Boolean): CompletableResumeNext {
        val page = Singles.zip(Single.just(forceRefresh), commonPreferencesDataManager.observeLastSyncTime())
            .map(OutdatedUpdateFilter)
            .flatMap { shouldUseLocal ->
                @Suppress("UNCHECKED_CAST")
                NewsLoader(owner, sinceNewsId, sinceTimeStamp, limit)(shouldUseLocal) as Single<Message>
            }
            .doOnSuccess { newsSubject.onNext(messageMapper.convert(it)) }
            .ignoreElement()
        return CompletableResumeNext(page) { Completable.error(it) }
    }

    /**
     * One page of messages, as fetchNews does for news; a first page fetched from the remote also
     * updates the latest message and the message preferences (LocalMessageUpdater). The page is
     * published on messageStore.
     */
    override fun fetchMessages(sinceMessageId: String?, sinceTimeStamp: Int?, limit: Int?, forceRefresh: Boolean): CompletableResumeNext {
        val page = Singles.zip(Single.just(forceRefresh), commonPreferencesDataManager.observeLastUpdated())
            .map(ExpiredUpdateFilter)
            .flatMap { shouldUseLocal ->
                @Suppress("UNCHECKED_CAST")
                MessageLoader(owner, sinceMessageId, sinceTimeStamp, limit)(shouldUseLocal) as Single<Message>
            }
            .doOnSuccess(MessageEmitter(owner))
            .ignoreElement()
        return CompletableResumeNext(page) { Completable.error(it) }
    }

    /**
     * Asks the remote for the newest message and publishes it on latestMessageSubject; a failure
     * publishes a blank message (ErrorMessageHandler). In the foreground a failure is passed on,
     * in the background it ends the call quietly.
     */
    override fun loadLatestMessage(foreground: Boolean): CompletableResumeNext {
        val latest = Singles.zip(
            remote.fetchMessages(null, null, 1, MESSAGE_SEGMENT),
            commonPreferencesDataManager.observeFcmToken()
        )
            .doOnSuccess(MessageSaveHandler(owner))
            .doOnError(ErrorMessageHandler(owner))
            .ignoreElement()
        return CompletableResumeNext(latest) {
            if (foreground) Completable.error(it) else Completable.complete()
        }
    }

    /** The ids of the news that were read; empty when none are stored. */
    override fun getReadNewsIds(): SingleFromCallable<List<String>> =
        SingleFromCallable { newsLocal.readNewsIds() ?: emptyList() }

    /** The ids of the messages that were read; empty when none are stored. */
    override fun getReadMessageIds(): SingleFromCallable<List<String>> =
        SingleFromCallable { messageLocal.readMessageIds() ?: emptyList() }

    /** Records the news as read. */
    override fun markNewsRead(newsId: String): CompletableFromAction =
        CompletableFromAction(IdListWriteTask(owner, newsId, 0))

    /** Records the message as read. */
    override fun markMessageRead(messageId: String): CompletableFromAction =
        CompletableFromAction(IdListWriteTask(owner, messageId, 1))

    /**
     * Records a message (one opened from a push, say) as read unless it already is, and then
     * publishes its id on messageIdSubject.
     */
    override fun markMessageReadOnce(messageId: String): SingleFlatMapCompletable<*> =
        SingleFlatMapCompletable(getReadMessageIds()) { readIds ->
            if (readIds.contains(messageId)) {
                Completable.complete()
            } else {
                markMessageRead(messageId).doOnComplete { messageIdSubject.onNext(messageId) }
            }
        }

    override fun observeLatestMessage(): ObservableHide<MessageT> = ObservableHide(latestMessageSubject)

    override fun getMessageEvents(): ObservableHide<MessageT> = ObservableHide(messageSubject)

    /** The unread check of Home; it runs as loadLatestMessage in the background. */
    override fun fetchMessage(forceRefresh: Boolean): Completable =
        Completable.defer { LoadUnreadSupplier(owner)() as Completable }

    companion object {
        /** The delivery segment of messages ("for you"); news are segment 1. */
        const val MESSAGE_SEGMENT = 2

        /**
         * Registers the device again when the token that the backend holds for it (in the page)
         * is not this device's current token (clientId). Runs on its own; a failure is left for
         * the next page to retry.
         */
        fun updateDeviceToken(owner: MessageRepository<Any?>, message: Message, clientId: String) {
            if (clientId.isEmpty() || clientId == message.result.deviceToken) return
            owner.devicesDataManager.fetchDeviceHash()
                .firstOrError()
                .flatMapCompletable { deviceHash ->
                    owner.remote.registerDevice(deviceHash, owner.deviceNameProvider.getDeviceName(), clientId)
                }
                .onErrorComplete()
                .subscribe()
        }
    }
}
