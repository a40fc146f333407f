package app.home2

import android.view.View
import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.kr.catalogue.R
import com.quamenix.data.preferences.entity.IqChatSetting
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.Pair
import app.account.presenter.FlutterDataSource
import app.account.presenter.StringResources
import analytics.AnalyticsTracker2
import app.config.AppStateBase
import app.config.InstanceHolder
import app.config.MainTab
import app.config.SignalEvent
import app.iq.IqAvailability
import app.page.PageRoute
import app.iq.chat.IqChatRepository
import app.iq.chat.chatSettings
import logging.Logger
import app.util.ConnectionUtil
import app.api.ApiEndpoint
import app.model.TooltipConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.kotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * Holds the global navigation state and the IQ button and bubble streams. Page changes feed it,
 * and the view binds to its observables.
 */
class HomeNavViewModel(
    private val resourceProvider: StringResources,
    val homeUseCase: HomeView,
    private val singleContainerUseCase: FlutterDataSource,
    val iqUseCase: IqChatRepository,
    private val featureFlagsConfiguration: AppStateBase
) : ViewModel() {

    val isLoading = ObservableBoolean(false)
    val selectedTab = ObservableField(MainTab.HOME)
    /**
     * Must be assigned before sendGlobalMenuEvent or trackPageLayout runs, or the lateinit read
     * throws.
     */
    lateinit var firebaseAnalyticsManager: AnalyticsTracker2

    var currentPageInfo: PageRoute = PageRoute.Home(0)

    val iqAvailable = ObservableBoolean(false)
    val iqAvailability: BehaviorSubject<IqAvailability> = BehaviorSubject.create()
    val tabReselectedEvents: PublishSubject<MainTab> = PublishSubject.create()
    val tabSelectedEvents: PublishSubject<MainTab> = PublishSubject.create()
    val iqPageInfoEvents: BehaviorSubject<Pair<String, String>> = BehaviorSubject.create()
    val menuOpenEvents: PublishSubject<SignalEvent> = PublishSubject.create()
    val menuCloseEvents: PublishSubject<SignalEvent> = PublishSubject.create()
    val tooltipEvents: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val isMenuEnabled = ObservableBoolean(false)
    val isNavVisible = ObservableBoolean(true)

    /** Set while a web page of a tab is paused (its app went behind or another screen covers it). */
    val isWebViewPaused = ObservableBoolean(false)

    /** True while the selected tab is changing, so a web page pausing then is not reported. */
    var isTabSwitching = false

    val tabIndexEvents: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Must be assigned before trackPageLayout runs, because fetchIqChatSingle reads it.
     */
    lateinit var endpoint: ApiEndpoint

    /**
     * Repeated equal scroll values are not re-emitted, so subscribers react only when the value
     * flips.
     */
    val shouldShowFormat = homeUseCase.scrollEvents().distinctUntilChanged()

    val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so a new page's bubble load can cancel the previous one without
     * touching other subscriptions.
     */
    val bubbleDisposables = CompositeDisposable()

    val bubbleDismissEvents: PublishSubject<InstanceHolder> = PublishSubject.create()
    val reloadRequests: PublishSubject<InstanceHolder> = PublishSubject.create()
    val homeRefreshRequests: PublishSubject<InstanceHolder> = PublishSubject.create()
    val tabRequests: PublishSubject<InstanceHolder> = PublishSubject.create()
    val iqRequests: PublishSubject<InstanceHolder> = PublishSubject.create()
    val bubbleRequests: PublishSubject<InstanceHolder> = PublishSubject.create()
    val searchRequests: PublishSubject<InstanceHolder> = PublishSubject.create()
    val scanRequests: PublishSubject<InstanceHolder> = PublishSubject.create()
    val opRequests: PublishSubject<InstanceHolder> = PublishSubject.create()

    /**
     * Shown as the badge of the messages tab: [isLoading] under the name of the badge. The first
     * tab's Flutter fragment sends the same state to Dart (TOGGLE_MESSAGE_BADGE).
     */
    val hasUnreadMessage: ObservableBoolean get() = isLoading

    var bubbleVisible: Boolean = false
    var iqPageKey: String? = null
    var abPatternName: String? = null

    var selectedTabIndex = 0

    /** The gender tab last selected on the home screen; HomeFragment compares and updates it. */
    var selectedGenderPosition = 0

    /**
     * The page now in front changed to route: it becomes the current page and the IQ button
     * follows it.
     */
    fun updatePageRoute(route: PageRoute) {
        currentPageInfo = route
        fetchIqContent(route)
        updateIqByPageInFront(route)
    }

    /**
     * Takes the selected tab back to its first screen, the same as tapping the tab again.
     */
    fun resetNavigation() {
        selectedTab.get()?.let { tabReselectedEvents.onNext(it) }
    }

    override fun onCleared() {
        disposables.clear()
        bubbleDisposables.clear()
        iqBubbleTimer.dispose()
        homeUseCase.dispose()
    }

    fun fetchLanleRioData(page: String, key: String, category: String? = null, subCategory: String? = null,
                          gender: String? = null, productId: String? = null) {
        Logger.sink.debug("+++++++++ fetchLanleRioData : page - " + page + " key - " + key)
        if (featureFlagsConfiguration.isIqEnabled()) {
            iqUseCase.fetchIqContentByPage(page, key, category, subCategory,
                gender, productId, true)
        }
    }

    fun sendGlobalMenuEvent(menu: Boolean = false, navigation: Boolean = false,
                            membership: Boolean = false) {

        // Only one label is logged. Membership wins over navigation, and navigation over menu.
        // With all flags false the label is empty and nothing is logged.
        val menuType = when {
            membership -> "membership"
            navigation -> "navigation"
            menu -> "home"
            else -> ""
        }

        if (menuType.isNotEmpty()) {
            firebaseAnalyticsManager.logCategoryUaEvent(
                action = "click_menu",
                category = "global_menu",
                label = menuType)
        }
    }

    fun fetchIqChatSingle(
        pageInfo: PageRoute, pageKey: String?, abPatternName: String?,
        recommendedFeaturesEnabled: Boolean, faceRecognitionsEnabled: Boolean
    ) {
        val iqUrl = iqUseCase.buildIqUrl(
            featureFlagsConfiguration.iqConfiguration(), pageInfo, pageKey, abPatternName,
            recommendedFeaturesEnabled, faceRecognitionsEnabled
        )
        val url = endpoint.url(false)
        // The access token goes out as a session cookie on the cached-product request.
        val sessionCookie = "fr-app-session-id=${singleContainerUseCase.getAccessToken()}"

        singleContainerUseCase.setCookie(url, sessionCookie)
            .subscribe(IqPageInfoTask(this, pageInfo, iqUrl))
            .addTo(disposables)
    }

    fun trackPageLayout(recommendedFeaturesEnabled: Boolean, faceRecognitionsEnabled: Boolean) {
        // When offline, no IQ session fetch, menu signal or page level update happens.
        if (ConnectionUtil.isOffline()) {
            return
        }

        // Fetch IQ Chat session
        fetchIqChatSingle(currentPageInfo, iqPageKey, abPatternName,
            recommendedFeaturesEnabled, faceRecognitionsEnabled)

        if (recommendedFeaturesEnabled) {
            menuOpenEvents.onNext(SignalEvent())
        } else {
            menuCloseEvents.onNext(SignalEvent())
        }

        // PageRoute.Home and any other route leave the page level unchanged.
        when (currentPageInfo) {
            is PageRoute.Default -> {
                firebaseAnalyticsManager.setPageLevel("l2")
            }
            is PageRoute.Category -> {
                firebaseAnalyticsManager.setPageLevel("l3")
            }
            is PageRoute.Product -> {
                firebaseAnalyticsManager.setPageLevel("l4")
            }
        }
    }

    fun refreshHome() {
        reloadRequests.onNext(InstanceHolder)
        sendGlobalMenuEvent(navigation = true)
    }

    fun notifyTabIndex(mappingIndex: Int) {
        tabIndexEvents.onNext(mappingIndex)
    }

    fun onTabSelected(tab: MainTab, view: View?) {
        Logger.sink.debug("++++ Global Navigation: selected tab index ${tab.index}")
        // Must compare before selectedTab.set below, or every tap would count as a reselect.
        if (selectedTab.get() == tab) {
            tabReselectedEvents.onNext(tab)
        } else {
            tabSelectedEvents.onNext(tab)
        }

        selectedTab.set(tab)
        (view as? CheckBox)?.isChecked = true

        // send ua event on some menu click
        if (tab.index == 0) {
            sendGlobalMenuEvent(menu = true)
        }

        if (tab.index == 3) {
            sendGlobalMenuEvent(membership = true)
        }
    }

    fun updateIqByPageInFront(pageInfo: PageRoute) {
        Logger.sink.debug("+++++++++ updateIQbyPageInFront page info: page - " +
            pageInfo.page + " key - " + pageInfo.key())
        // With IQ disabled, currentPageInfo also keeps its previous page.
        if (!featureFlagsConfiguration.isIqEnabled()) {
            return
        }
        currentPageInfo = pageInfo
        if (pageInfo !is PageRoute.Home) {
            updateIqButton(true)

            // Drops any bubble load still running for an earlier page, so its late result cannot
            // overwrite this page's bubble.
            bubbleDisposables.clear()
            iqUseCase.loadIqData(pageInfo.page, pageInfo.key())
                .zipWith(iqUseCase.chatSettings)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribeBy(onError = IgnoreThrowableAction, onNext = {
                    val cxPageName = it.first.cxPageName
                    iqPageKey = cxPageName
                    val bubble = it.first.bubble
                    val chatSettings = it.second

                    abPatternName = bubble.abPatternName
                    val chatAvailability = iqUseCase.hasRemainingSpeechQuota()
                    val text = if (chatAvailability) {
                        // Falls back to the default wording when the bubble text is null or empty.
                        // Without remaining speech quota the text is empty.
                        if (bubble.bubbleText.isNotNullOrEmpty())
                            bubble.bubbleText
                        else
                            resourceProvider.getString(R.string.text_app_iq_chat_default_wording)
                    } else ""

                    updateIqAvailability(true,
                        chatSettings == IqChatSetting.SHOW_ICON_AND_MESSAGE && bubble.show
                            && chatAvailability && text.isNotEmpty(),
                        text, bubble.timeToHideBubble, bubble.timeToShowBubble)
                })
                .addTo(bubbleDisposables)
        } else {
            updateIqButton(false)
        }
    }

    /**
     * Tooltip off, with -1 for both timings.
     */
    fun updateIqButton(showButton: Boolean) =
        updateIqAvailability(showButton, false, "", -1L, -1L)

    /**
     * Note the argument order: duration comes before delay, matching the IqAvailability
     * constructor.
     */
    fun updateIqAvailability(showButton: Boolean, showTooltip: Boolean, text: String, duration: Long, delay: Long) {
        Logger.sink.debug("+++++++++ updateIqAvailability showButton: $showButton, showTooltip: $showTooltip, " +
            "text: $text, show delay: $delay, dismiss duration: $duration")
        iqAvailable.set(showButton)
        val availability = IqAvailability(showTooltip, text, duration, delay)
        iqAvailability.onNext(availability)
    }

    /**
     * The menu's enabled flag as FlutterNavigationFragment writes it: the same state as
     * [isMenuEnabled].
     */
    val _isMenuEnabled = BooleanValueHolder(isMenuEnabled)

    /**
     * Whether the navigation sheet logs its tab screen when its view is created; on unless a caller
     * turns it off.
     */
    val shouldLogTabScreen = BooleanValueHolder(ObservableBoolean(true))

    /** The analytics tracker under the name the navigation sheet uses. */
    val analyticsManager: AnalyticsTracker2
        get() = firebaseAnalyticsManager

    /**
     * The IQ tooltip of the navigation's IQ icon, from each [IqAvailability]: shown when the
     * bubble is, with its text, closing after its duration, its arrow on the icon.
     */
    val showIqTooltip: Observable<TooltipConfig>
        get() = iqAvailability.map { availability ->
            TooltipConfig(availability.showTooltip, availability.text, availability.duration, 0)
        }

    /**
     * Keeps the IQ button shown; its message balloon shows only when [withMessageBalloon] is set
     * and more than the icon is updated.
     */
    fun updateIqButton(withMessageBalloon: Boolean, updateIconOnly: Boolean) =
        updateIqAvailability(true, withMessageBalloon && !updateIconOnly, "", -1L, -1L)

    /**
     * Fetches the IQ content of [route] from the server, stored under the route's key, where
     * [updateIqByPageInFront] reads it: the gender of a top page, the class and category of a
     * product list, the product of a product detail. A page without IQ content fetches nothing.
     */
    fun fetchIqContent(route: PageRoute) {
        when (route) {
            is PageRoute.Default -> fetchLanleRioData(route.page, route.key(), null, null, route.gender)
            is PageRoute.Category -> fetchLanleRioData(route.page, route.key(), route.category, route.subCategory, route.gender)
            is PageRoute.Product -> fetchLanleRioData(route.page, route.key(), null, null, route.gender, route.productId)
        }
    }

    /** The text of the speech bubble over the IQ icon of the bottom navigation. */
    val iqBubbleText = ObservableField("")

    /** Whether the speech bubble over the IQ icon shows now. */
    val isIqBubbleShown = ObservableBoolean(false)

    /** Closes the bubble shown when its time is up. */
    private val iqBubbleTimer = SerialDisposable()

    /**
     * Each [IqAvailability] with its tooltip on shows the bubble after its delay; a later one (the
     * next page in front) cancels a bubble still waiting.
     */
    private val iqBubbleSubscription = iqAvailability
        .switchMap { availability ->
            if (availability.showTooltip) {
                Observable.timer(availability.delay.coerceAtLeast(0L), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .map { availability }
            } else {
                Observable.empty()
            }
        }
        .subscribeBy(onError = IgnoreThrowableAction, onNext = { showIqBubble(it) })
        .addTo(disposables)

    /**
     * Shows the bubble with its text for its duration. Each bubble shown spends one speech of the
     * session's quota; once it is spent, only the icon stays for the next pages.
     */
    fun showIqBubble(availability: IqAvailability) {
        iqBubbleText.set(availability.text)
        isIqBubbleShown.set(true)
        iqUseCase.incrementSpeechCounter()
        if (!iqUseCase.hasRemainingSpeechQuota()) {
            updateIqButton(withMessageBalloon = false, updateIconOnly = true)
        }
        iqBubbleTimer.set(Completable.timer(availability.duration.coerceAtLeast(0L), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { closeIqBubble() })
    }

    /** Closes the bubble; the menu is enabled again, as when the navigation sheet's tooltip closes. */
    fun closeIqBubble() {
        iqBubbleTimer.set(null)
        isIqBubbleShown.set(false)
        _isMenuEnabled.value = true
    }

    /** A tap on the IQ icon opens the IQ chat of the page in front. */
    fun onIqIconClicked() {
        iqRequests.onNext(InstanceHolder)
        analyticsManager.logIqIconClick(currentPageInfo.page)
        trackPageLayout(recommendedFeaturesEnabled = true, faceRecognitionsEnabled = false)
    }

    /** A tap on the speech bubble closes it and opens the IQ chat of the page in front. */
    fun onIqBubbleClicked() {
        bubbleRequests.onNext(InstanceHolder)
        closeIqBubble()
        analyticsManager.logIqChatBubbleClick(currentPageInfo.page)
        trackPageLayout(recommendedFeaturesEnabled = true, faceRecognitionsEnabled = false)
    }

    /**
     * The IQ chat URL that each tap on the IQ icon or its bubble opens ([menuOpenEvents]) with the
     * latest IQ page info ([iqPageInfoEvents]), by FlutterNavigationFragment's rule: once per tap
     * (keyed on the tap alone), and only when the info is of the page in front and has a URL.
     */
    val iqChatOpenRequests: Observable<String>
        get() = Observables.combineLatest(menuOpenEvents, iqPageInfoEvents)
            .filter { (_, pageInfo) -> pageInfo.first == currentPageInfo.routeKey && pageInfo.second.isNotEmpty() }
            .distinctUntilChanged { (event, _) -> event.id }
            .map { (_, pageInfo) -> pageInfo.second }
}

/**
 * A Boolean [ObservableBoolean] read and written through [value].
 */
class BooleanValueHolder(private val state: ObservableBoolean) {
    var value: Boolean
        get() = state.get()
        set(value) = state.set(value)
}
