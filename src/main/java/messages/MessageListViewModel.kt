package messages

import analytics.AnalyticsTracker2
import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.home2.HomeView
import message.MessageItem2
import message.MessageTab
import paging.adapter.PagingState
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import app.account.presenter.NetworkState
import app.catalogue.content.NormalBannerHorizontalListData

@SuppressLint("CheckResult")
class MessageListViewModel(
    useCase: NewsMessageUseCase,
    val homeUseCase: HomeView,
    private val firebaseAnalyticsManager: AnalyticsTracker2
) : BaseErrorViewModel(useCase) {
    val messageUseCase: NewsMessageUseCase = useCase
    /**
     * Filled for every MessageTab by the unread mappers. A tab is true when any item has that
     * tab's deliverySegment.
     */
    val unreadByType = mutableMapOf<MessageTab, Boolean>()

    val contentRelay: PublishSubject<InstanceHolder> = PublishSubject.create<InstanceHolder>()
    val unreadBadge = PublishSubject.create<Pair<Boolean, Int>>()

    init {
        // Two more subjects are created here but not kept.
        PublishSubject.create<Any>()
        PublishSubject.create<Any>()
    }

    private val itemsById = mutableMapOf<Any, Any>()
    var isLoading: Boolean = false

    /**
     * Paging cursors for each list, copied from the latest MessageBusinessModel. hasMessages and
     * hasNews are derived from them.
     */
    var messagesTimestamp: Int = 0
    var messagesLastId: String = ""
    var newsTimestamp: Int = 0
    var newsLastId: String = ""

    var hasMessages: Boolean = false
    var hasNews: Boolean = false

    val messages = mutableListOf<MessageItem2>()
    val news = mutableListOf<MessageItem2>()
    val hasItems = ObservableBoolean(false)
    val messageEvents = PublishSubject.create<PagingState>()

    /**
     * Refreshes messages, news and the banner after passing callbacks to both load-more calls.
     */
    fun reload() {
        messageUseCase.loadMoreNews(function = {
            reload()
        })
        messageUseCase.loadMoreMessages(function = {
            reload()
        })
        messageUseCase.refreshMessages()
        messageUseCase.refreshNews()
        messageUseCase.fetchBanner()
    }

    /**
     * The unread badge of the bottom navigation: whether any message is unread, with the delivery
     * segment of the tab that holds them (For You first, then What's New).
     */
    val bottomBadgeUnreadCount: Observable<Pair<Boolean, Int>> get() = unreadBadge.hide()

    /** Emits when the For You tab gets unread messages, which the pushed notifications announced. */
    val pushForYouBadge: Observable<Boolean>
        get() = unreadBadge.filter { it.first && it.second == MessageTab.FOR_YOU.value }.map { true }

    fun processBadges(hasUnread: Boolean) {
        val segment = when {
            unreadByType[MessageTab.FOR_YOU] == true -> MessageTab.FOR_YOU.value
            unreadByType[MessageTab.WHATS_NEW] == true -> MessageTab.WHATS_NEW.value
            else -> MessageTab.FOR_YOU.value
        }
        unreadBadge.onNext(Pair(hasUnread, segment))
    }

    /** The banner row above the message tabs, built from each CMS content that arrives. */
    fun banners(): Observable<NormalBannerHorizontalListData> =
        messageUseCase.observeCmsContents().map(MessageListMapper(this))

    /** The failures of the message requests, as the screen shows them. */
    fun observeErrors(): Observable<NetworkState> = error()

    /** Logs the message box's screen view. */
    fun setTrackingViewCode() {
        firebaseAnalyticsManager.trackScreen("message_box")
    }

}
