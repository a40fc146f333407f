/*
 * Feeds the news and message screens through reactive streams. refreshMessages and refreshNews
 * load read-id lists into two BehaviorSubjects, and observeMessages and observeNews combine each
 * subject with the data manager's store, so nothing is emitted until both have a value. Each pair
 * then goes to a read-status mapper that flags new arrivals. Paging and mark-read calls run
 * through executeCallWithResolution with a retry resolution, and direct subscriptions are added to
 * the inherited disposables.
 */
package messages

import app.catalogue.content.CmsBusinessModelMap
import app.cms.home.HomeDataSource
import app.config.NetworkStatusMonitor
import app.member.MemberBannerBusinessModel
import app.member.TickerBusinessModel
import app.message.MessageApi
import app.prefs.ReactivePreferences

import cms.CmsBlock

import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo


import message.MessageBusinessModel


import io.reactivex.rxjava3.kotlin.addTo as b
import io.reactivex.rxjava3.kotlin.subscribeBy as h
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.subjects.BehaviorSubject

class NewsMessageUseCaseImpl(subscribeOnScheduler: Scheduler,
                             observeOnScheduler: Scheduler,
                             networkStateObserver: NetworkStatusMonitor,
                             val commonPreferencesDataManager: ReactivePreferences,
                             val cmsDataManager: HomeDataSource<CmsBusinessModelMap,
                                     TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>,
                             val messageDataManager: MessageApi<MessageBusinessModel>) : BaseViewModel(subscribeOnScheduler, observeOnScheduler,
    networkStateObserver), NewsMessageUseCase {

    /**
     * Created without an initial value, so combineLatest in observeMessages stays silent until
     * refreshMessages pushes a list, and later subscribers get the latest list at once.
     */
    val readMessageIds: BehaviorSubject<List<String>> = BehaviorSubject.create<List<String>>()
    val readNewsIds: BehaviorSubject<List<String>> = BehaviorSubject.create<List<String>>()

    /**
     * Returns the CMS source's banner stream as it is, with no scheduler applied here.
     */
    override fun observeCmsContents(): Observable<CmsBusinessModelMap> = cmsDataManager.getMessageBannersObservable()

    // Pairs the read ids with the latest news and marks new arrivals
    override fun observeNews(): ObservableMap<*, *> =
        ObservableMap(
            Observable.combineLatest(readNewsIds, messageDataManager.newsStore.observeOn(observeOnScheduler)) { t1, t2 -> t1 to t2 },
            NewsReadStatusMapper(this)
        )


    // Pairs the read ids with the latest messages and marks new arrivals
    override fun observeMessages(): ObservableMap<*, *> =
        ObservableMap(
            Observable.combineLatest(readMessageIds, messageDataManager.messageStore.observeOn(observeOnScheduler)) { t1, t2 -> t1 to t2 },
            MessageReadStatusMapper(this)
        )

    /**
     * Each result replaces the whole read-id list and triggers a new combined emission with the
     * latest message store value.
     */
    override fun refreshMessages() {
        messageDataManager.getReadMessageIds()
            .h { messageList: List<String> ->
                readMessageIds.onNext(messageList)
            }.b(disposables)
    }

    override fun fetchBanner() {
        // The always-true predicate turns any load error into completion, so the loading indicator
        // is still hidden when the banner request fails; showLoading runs when the subscription
        // starts.
        val completable = CompletableOnErrorComplete(
            cmsDataManager.loadMessageBanners()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .doOnSubscribe { showLoading() }, Functions.alwaysTrue()
        )
        // The error callback is not reached, because errors have already become completion; the
        // completion action hides loading.
        val observer = CallbackCompletableObserver(Functions.ON_ERROR_MISSING) { hideLoading() }
        completable.subscribe(observer)
        // Kept in disposables so clearing them also cancels a banner load that is still running.
        observer.b(disposables)
    }

    override fun refreshNews() {
        messageDataManager.getReadNewsIds()
            .h { newsList: List<String> ->
                readNewsIds.onNext(newsList)
            }.b(disposables)
    }

    override fun markNewsRead(newsId: String) {
        // The lambda calls this method again with the same id, so each retry sends a fresh
        // mark-read request.
        executeCallWithResolution(messageDataManager.markNewsRead(newsId), ErrorInfo.Resolution.RETRY) {
            markNewsRead(newsId)
        }
    }

    override fun markMessageRead(messageId: String) {
        executeCallWithResolution(messageDataManager.markMessageRead(messageId), ErrorInfo.Resolution.RETRY) {
            markMessageRead(messageId)
        }
    }

    /**
     * The 100 and true arguments are passed to fetchMessages unchanged; the lambda only runs the
     * caller's callback and does not repeat the fetch itself.
     */
    override fun loadMoreMessages(function: (() -> Unit)?, lastId: String?, limit: Int?) {
        executeCallWithResolution(messageDataManager.fetchMessages(lastId, limit, 100, true), ErrorInfo.Resolution.RETRY) {
            function?.invoke()
        }
    }

    /** Runs call as BaseViewModel's execute does (the read-status mappers' badge count). */
    fun executeCall(call: Completable) = call.execute()

    override fun loadMoreNews(function: (() -> Unit)?, lastId: String?, limit: Int?) {
        // Same shape as loadMoreMessages, but goes through fetchNews.
        executeCallWithResolution(messageDataManager.fetchNews(lastId, limit, 100, true), ErrorInfo.Resolution.RETRY) {
            function?.invoke()
        }
    }
}
