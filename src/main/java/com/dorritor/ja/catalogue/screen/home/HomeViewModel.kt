package com.dorritor.ja.catalogue.screen.home

import app.account.settings.AccountSettings
import analytics.AnalyticsTracker2
import analytics.BelnolixSink
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import app.category.SelectedCategories
import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.ext.getObservableValue
import app.config.AppStateBase
import app.config.InstanceHolder
import app.catalogue.content.Destination
import app.catalogue.content.HomeItem
import app.catalogue.content.MediaBannerFloatingTicker
import app.catalogue.content.ProductDestination
import app.catalogue.content.RankingDestination
import app.catalogue.content.RecentlyViewedDestination
import app.catalogue.content.RecommendationDestination
import app.favorites.FavoriteListActions
import app.filter.FilterParams
import app.store3.FloormapEnabledStores as FloorMapEnabledStores
import catalogue.gender.GenderSelectorViewModel
import app.home2.HomeView
import app.home2.CmsSectionHandler
import app.home2.HomeItemsMerger
import app.home2.HomeStylingUpdater
import homecore.MapFunctionAdapter
import app.home2.TabSelectionMapper
import app.iq.chat.IqChatRepository
import app.iq.BaseIqChatViewModel
import app.iq.config.LanleRioBusinessModel
import app.home2.HomeIqChatBinder
import com.quamenix.data.preferences.entity.IqChatSetting
import java.util.LinkedHashMap
import app.filter.model.ProductListBusinessModel
import app.order.status.OrderStatusContract
import paging.PagingItem
import app.prefs.ChatState
import app.account.presenter.NetworkState
import app.account.presenter.AppPageType
import app.account.presenter.StringResources
import app.product.model.Item
import app.product.model.ProductRecommendationBusinessModel
import app.productlist2.ProductSearchSource
import app.productlist2.RecentlyViewedListUseCase
import app.productlist2.SearchRepository2
import app.startup.AppConfig
import app.catalogue.content.HomeBusinessModel
import app.home.model.HomeProductModule
import app.home.model.HomeScreenData
import app.product.model.HomeStylingListBusinessModel
import com.quamenix.data.preferences.entity.VideoSetting
import app.store.ConsentView
import app.error.BaseSearchViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class HomeViewModel(
    val resourceProvider: StringResources,
    val homeUseCase: HomeView,
    val recommendationListUseCase: ProductSearchSource,
    val rankingListUseCase: SearchRepository2,
    val recentlyViewedUseCase: RecentlyViewedListUseCase,
    val favoriteListUseCase: FavoriteListActions,
    val membershipUseCase: AccountSettings,
    val orderStatusUseCase: OrderStatusContract,
    val featureFlagsConfiguration: AppStateBase,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    val belnolixDataCollectionManager: BelnolixSink,
    val storeSelectionUseCase: ConsentView,
    iqUseCase: IqChatRepository
) : BaseSearchViewModel(homeUseCase, iqUseCase), DefaultLifecycleObserver, BaseIqChatViewModel {
    var isFetching = false
    var isFetchFlag = false
    var listState: Parcelable? = null
    var pendingDeepLink: String? = null
    var pendingLocation: String? = null
    var pendingSource: String? = null

    init {
        // Created subject is not kept.
        BehaviorSubject.create<Any>()
    }

    var styleIds: List<String> = emptyList()
    val pageSubject = PublishSubject.create<InstanceHolder>()
    val pageCountSubject = PublishSubject.create<Int>()
    val errorSubject = PublishSubject.create<InstanceHolder>()
    val loadingSubject = PublishSubject.create<InstanceHolder>()
    val refreshSubject = PublishSubject.create<InstanceHolder>()
    val clickSubject = PublishSubject.create<InstanceHolder>()
    val tabSubject = PublishSubject.create<MediaBannerFloatingTicker>()
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val cardMap = LinkedHashMap<Any?, Any?>()
    val bannerSubject = PublishSubject.create<PagingItem>()
    val viewMoreSubject = PublishSubject.create<Destination>()

    /**
     * Destinations that the home cells and banners open: the same stream as viewMoreSubject
     * (openDestinations), which HomeFragment navigates from.
     */
    val navigateEvent: PublishSubject<Destination> get() = viewMoreSubject

    /** Opens destination; a banner without one opens nothing. */
    fun navigate(destination: Destination?) {
        destination?.let { navigateEvent.onNext(it) }
    }
    val reloadSubject = PublishSubject.create<InstanceHolder>()

    val isLoggedInState = ObservableField<Boolean>(false)
    val isOfficialState = ObservableField<Boolean>(false)
    val hashtagState = ObservableField<String>("")

    val itemCountSubject = PublishSubject.create<Int>()

    val styleSubject = PublishSubject.create<SelectedCategories>()
    val tripleSubject = PublishSubject.create<Triple<String, String, String>>()
    val stylesSubject: BehaviorSubject<List<HomeItem>> = BehaviorSubject.create()
    var isInitialized = true

    /** Whether the media banner's autoplay runs; the same flag as isInitialized. */
    var isBannerPlaying: Boolean
        get() = isInitialized
        set(value) {
            isInitialized = value
        }
    var genders: List<GenderSelectorViewModel.Gender> = emptyList()
    val sectionViews = LinkedHashMap<Any?, List<app.product.model.HomeStylingItem2>>()
    val isLoadingBinding = ObservableBoolean(false)
    /**
     * Read once at construction, so later flag changes are not seen.
     */
    val isFeatureEnabled = featureFlagsConfiguration.isEnabled()

    val isEmptyBinding = ObservableBoolean(false)
    val scrollSubject = PublishSubject.create<InstanceHolder>()
    val sortSubject = PublishSubject.create<FilterParams>()
    val sectionSubject: BehaviorSubject<InstanceHolder> = BehaviorSubject.create()

    val navigationSubject = PublishSubject.create<NetworkState>()

    /** The items of the home list (stylesSubject), under the name HomeFragment reads them by. */
    val homeScreenItems: BehaviorSubject<List<HomeItem>> get() = stylesSubject

    /** The paging status of the home list (bannerSubject), as HomeFragment hands it to its adapter. */
    val pagingStatus: PublishSubject<PagingItem> get() = bannerSubject

    /** The floating ticker to open (tabSubject), as HomeFragment follows its link. */
    val floatingTicker: PublishSubject<MediaBannerFloatingTicker> get() = tabSubject

    /** The destinations to open (viewMoreSubject), as HomeFragment navigates to them. */
    val openDestinations: PublishSubject<Destination> get() = viewMoreSubject

    /**
     * Requests to open the favourite picker of a product: (product id, SKU code, source), the only
     * triple this view model carries (tripleSubject).
     */
    val showTorraNo: PublishSubject<Triple<String, String, String>> get() = tripleSubject

    /**
     * Loads the home again: the home configuration, whose load registers the reload of the home's
     * CMS content (fetchStyleConfig), and the combined home streams (refreshSubject, as
     * HomeRefreshTrigger sends it).
     */
    fun refresh() {
        fetchStyleConfig()
        refreshSubject.onNext(InstanceHolder)
    }

    /** Whether the last load of the home ended in an error; HomeFragment reloads on return if so. */
    var hasError = false

    /** The saved scroll position of the home list (listState), as HomeFragment keeps it. */
    var scrollState: Parcelable?
        get() = listState
        set(value) {
            listState = value
        }

    /** The value [field] holds now, typed as the field is (null when it holds none). */
    private fun <T> getObservableValue(field: ObservableField<T>): T? = field.get()

    /** The analytics key of a product module's key, as the companion's toAnalyticsKey gives it. */
    fun toAnalyticsKey(key: String?): String? = Companion.toAnalyticsKey(key)

    /*
     * The IQ chat state of the home screen. HomeIqChatBinder fills isLoggedInState (the IQ chat
     * icon shows), isOfficialState (the speech bubble shows), hashtagState (the bubble's text),
     * pendingDeepLink (the cx page name) and pendingSource (the A/B pattern name);
     * restoreSearchState then applies them. HomeFragment reads them under the names below.
     */

    /** Whether the IQ chat button is visible. */
    val iqChatButtonVisible = ObservableBoolean(false)

    /** iqChatButtonVisible, under the name restoreSearchState uses. */
    val isFilterVisible: ObservableBoolean get() = iqChatButtonVisible

    /** Each visibility restoreSearchState gives the IQ chat button; HomeFragment logs the shown ones. */
    val iqButtonShown: PublishSubject<Boolean> = PublishSubject.create()

    /** iqButtonShown, under the name restoreSearchState uses. */
    val filterVisibilitySubject: PublishSubject<Boolean> get() = iqButtonShown

    /** The text of the IQ speech bubble to show over the button; an empty text removes the bubble. */
    val showProductIqSpeechBubbleSubject: PublishSubject<String> = PublishSubject.create()

    /** Whether the IQ chat icon shows (isLoggedInState). */
    val showIqChatButton: ObservableField<Boolean> get() = isLoggedInState

    /** Whether the IQ speech bubble shows (isOfficialState). */
    val showSpeechBubble: ObservableField<Boolean> get() = isOfficialState

    /** The cx page name that the IQ chat URL carries (pendingDeepLink). */
    val cxPageName: String? get() = pendingDeepLink

    /** The A/B pattern name that the IQ chat URL carries (pendingSource). */
    val abPatternName: String? get() = pendingSource

    /** Shows the IQ speech bubble with [message]; a null message shows an empty one, which removes it. */
    fun search(message: String?) {
        showProductIqSpeechBubbleSubject.onNext(message ?: "")
    }

    /** Removes the IQ speech bubble. */
    fun fetchAll() {
        showProductIqSpeechBubbleSubject.onNext("")
    }

    /** Applies the IQ chat state again (restoreSearchState), as HomeFragment asks after a tab change. */
    fun refreshIqChatButton() = restoreSearchState()

    /*
     * The selected gender tab. TabSelectionMapper sets both to the selected tab's label.
     */

    /** The label of the selected gender tab (pendingLocation). */
    var selectedGenderName: String?
        get() = pendingLocation
        set(value) {
            pendingLocation = value
        }

    /** The label of the selected gender tab, as a bindable field (analyticsScreen). */
    val selectedGender: ObservableField<String> get() = analyticsScreen

    /*
     * Events of the home screen that HomeFragment turns into dialogs, navigation and logging. The
     * cells and bindings of the home list send them.
     */

    /** Opens the welcome coupon dialog (sent on resume while the welcome check says so). */
    val openWelcomeCoupon: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** Closes the gender dropdown dialog. */
    val dismissGenderSwitch: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** Opens the brand's top page in the web view. */
    val onOpenBrandTop: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The position of the gender tab or dropdown item that the user selected. */
    val onGenderItemSelected: PublishSubject<Int> = PublishSubject.create()

    /** Taps on the toolbar's search bar. */
    val goToSearch: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** Taps on the toolbar's image search button. */
    val goToImageSearch: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The position of the gender tab to select after the stored gender was migrated. */
    val onMigrated: PublishSubject<Int> = PublishSubject.create()

    /** Taps on a class of a category module: opens its product list (styleSubject). */
    val openProductList: PublishSubject<SelectedCategories> get() = styleSubject

    /** Closes the emergency notice cell of the home list. */
    val closeEmergency: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** The session cookie of the IQ chat is set; the chat can open. */
    val setCookieSubject: PublishSubject<InstanceHolder> = PublishSubject.create()

    /** Errors of the styling module, shown as a snackbar like the screen's own errors. */
    val onErrorStyling: PublishSubject<NetworkState> = PublishSubject.create()

    /** Whether the gender tabs are shown as a dropdown in the toolbar instead of a tab row. */
    val isGenderDropdownMode = ObservableBoolean(false)

    /** The URL of the IQ chat page that the IQ chat button opens. */
    var iqChatUrl: String = ""

    /** The app's session id, sent to the IQ chat page as a cookie. */
    var sessionId: String = ""

    /** Taps on the IQ chat button or its speech bubble. */
    override val iqButtonClicked: PublishSubject<BaseIqChatViewModel.IqChatClickAction> = PublishSubject.create()

    /** A tap on the speech bubble opens the IQ chat. */
    fun onSpeechBubbleClicked() {
        iqButtonClicked.onNext(BaseIqChatViewModel.IqChatClickAction.Bubble)
    }

    /** The app's configuration, which says whether the IQ chat is offered and where it is. */
    val lanleRio: AppStateBase get() = featureFlagsConfiguration

    /** The speech bubble's content of a page (the IQ chat repository). */
    val speechBubbleUseCase: IqChatRepository get() = iqUseCase

    /** The user's IQ chat setting (the IQ chat repository). */
    val iqChatUseCase: IqChatRepository get() = iqUseCase

    /** Applies the IQ content of the page and the user's IQ chat setting to the button and bubble. */
    fun onIqChatStateLoaded(state: Pair<LanleRioBusinessModel, IqChatSetting>) = HomeIqChatBinder(this).invoke(state)

    /** Applies the IQ chat state again (restoreSearchState), as HomeIqChatBinder asks. */
    fun onRefresh() = restoreSearchState()

    /** Hides the IQ chat button and its bubble (on the tabs without the IQ chat). */
    fun resetIqChat() {
        showIqChatButton.set(false)
        showSpeechBubble.set(false)
        fetchAll()
    }

    /** The IQ chat's page level of the home's gender tabs (the home's top has no IQ chat). */
    fun iqChatPage(): String = AppPageType.PAGE_L2.value

    /**
     * Loads the IQ chat state of [page] for the selected gender tab, as a tab selection does: asks
     * for the speech bubble, then applies it with the user's IQ chat setting. The top tab and an
     * app without the IQ chat show neither button nor bubble.
     */
    fun loadIqChat(page: String) {
        iqChatDisposable?.let { disposables.remove(it) }
        iqChatDisposable = null
        if (selectedGenderName.equals("top", ignoreCase = true)) {
            resetIqChat()
            return
        }
        if (!featureFlagsConfiguration.isIqChatEnabled()) {
            showSpeechBubble.set(false)
            showIqChatButton.set(false)
            return
        }
        iqUseCase.fetchIqContentByAppType(page, AppPageType.APP_TYPE.value, selectedGenderName, true)
        iqChatDisposable = Observables.combineLatest(iqUseCase.loadIqDataByPage(page), iqUseCase.getChatSettings())
            .distinctUntilChanged()
            .onErrorComplete()
            .subscribeBy(onNext = { onIqChatStateLoaded(it) })
            .addTo(disposables)
    }

    private var iqChatDisposable: Disposable? = null

    /** Whether the home is loading (isLoadingBinding, which the layout shows). */
    fun onLoadingChanged(isLoading: Boolean) {
        isLoadingBinding.set(isLoading)
    }

    /** A failed start-up load (settings, genders): the loading ends and the load counts as failed. */
    fun onSetupError(error: NetworkState) {
        hasError = true
        isLoadingBinding.set(false)
    }

    /** The speech bubble's close button removes the bubble. */
    fun onSpeechBubbleClosed() {
        showSpeechBubble.set(false)
        fetchAll()
    }

    init {
        // Created subject is not kept.
        PublishSubject.create<Any>()
    }

    /**
     * Replaced in f() so that later subscriptions go to a new container instead of the one just
     * released by d().
     */
    var disposables2 = CompositeDisposable()
    val analyticsScreen = ObservableField<String>("")

    /**
     * A data class, so two instances are equal only when all seven fields match.
     */
    data class FetchStylesParameters(
        val styleId: String?,
        val isOfficial: Boolean,
        val limit: Int,
        val hashtag: String?,
        val products: String?,
        val order: String,
        val dataType: CmsDataType
    )

    companion object {
        // "ranking" becomes "sales_ranking". "ProductPickUp" and "cms" both map to "cms". Any
        // other key, including null, gives null.
        fun toAnalyticsKey(key: String?): String? = when (key) {
            "you_may_also_like" -> "you_may_also_like"
            "recently_viewed" -> "recently_viewed"
            "ranking" -> "sales_ranking"
            "setup" -> "product_detail_setup_products"
            "ProductPickUp" -> "cms"
            "cms" -> "cms"
            else -> null
        }

        // Parameters equal in every field to an existing entry leave the set unchanged. The
        // viewModel argument is not used.
        fun MutableSet<FetchStylesParameters>.addStyleItem(
            viewModel: HomeViewModel,
            styleId: String?,
            isOfficial: Boolean,
            limit: Int,
            hashtag: String?,
            products: String?,
            order: String,
            dataType: CmsDataType
        ) {
            add(
                FetchStylesParameters(
                    styleId = styleId,
                    isOfficial = isOfficial,
                    limit = limit,
                    hashtag = hashtag,
                    products = products,
                    order = order,
                    dataType = dataType
                )
            )
        }

        fun ProductListBusinessModel.toStyleResult(viewModel: HomeViewModel): ProductRecommendationBusinessModel {
            // A null totalCount is reported as 0.
            val totalCount = totalCount ?: 0
            // Only items returned by distinctNamedItems are converted. Each item's l2Id is taken
            // from the model's repL2Id.
            val productItems = distinctNamedItems().map { productModel ->
                Item(
                    name = productModel.name,
                    mainImageUrl = productModel.imageUrl,
                    currency = productModel.currency,
                    price = productModel.price,
                    productId = productModel.productId,
                    flags = productModel.flags,
                    discounted = productModel.discounted,
                    isFavorite = productModel.favorite,
                    colorChip = productModel.colorChip,
                    l1Id = productModel.l1Id,
                    colorCode = productModel.repColorCode,
                    l2Id = productModel.repL2Id,
                    priceGroupSequence = productModel.priceGroupSequence
                ).apply {
                    observable = productModel.favoriteState
                }
            }
            return ProductRecommendationBusinessModel(
                title = title,
                totalCount = totalCount,
                items = productItems.toMutableList()
            )
        }
    }

    /**
     * Loads the home configuration, reads the floor map store ids from it
     * and registers a reload of this configuration.
     */
    fun fetchStyleConfig() {
        // Reset before the request is subscribed.
        isFetching = false
        homeUseCase.fetchRemoteConfig().subscribeBy(
            onSuccess = { config: AppConfig ->
            isFetchFlag = config.floorMapEnabled
            val floorMapJson = config.floorMapEnabledStores
            // A missing, empty or unparsable floor map falls back to FloorMapEnabledStores(null),
            // so a bad value never aborts the config load.
            val floorMapStores = if (floorMapJson.isNullOrEmpty()) {
                FloorMapEnabledStores(null)
            } else {
                try {
                    com.google.gson.Gson().fromJson(floorMapJson, FloorMapEnabledStores::class.java)
                } catch (e: Exception) {
                    // Parse errors are only logged and then handled like missing JSON.
                    timber.log.Timber.e(e)
                    FloorMapEnabledStores(null)
                }
            }
            styleIds = floorMapStores.storeList
            // Emitted only after styleIds is reassigned, so sectionSubject subscribers, including
            // the combination in getGenders, see the new ids.
            sectionSubject.onNext(InstanceHolder)
            // Runs on every config emission. The registered action calls fetchStyleConfig again.
            homeUseCase.registerReloadAction(ReloadHomeAction(this)::invoke)
        },
            onError = { hasError = true }
        ).addTo(disposables)
    }

    /**
     * sectionSubject is one of the three combined sources, so each completed fetchStyleConfig
     * re-runs TabSelectionMapper.
     */
    fun getGenders(): io.reactivex.rxjava3.core.Observable<Pair<List<String>, Int>> {
        val observeGenre = homeUseCase.getHomeTabs()
        val productCount = homeUseCase.getItemCount()
        val combined = Observables.combineLatest(observeGenre, productCount, sectionSubject)
        return ObservableMap(combined, MapFunctionAdapter(TabSelectionMapper(this), 1))
    }

    /**
     * Only these three destination types are logged, using the same keys toAnalyticsKey produces.
     * Other non-null destinations are still emitted. A null destination does nothing.
     */
    fun onViewMoreClick(destination: Destination?) {
        val category = when (destination) {
            is RecommendationDestination -> "you_may_also_like"
            is RecentlyViewedDestination -> "recently_viewed"
            is RankingDestination -> "sales_ranking"
            else -> null
        }
        if (category != null) {
            firebaseAnalyticsManager.logCategoryUaEvent(
                category,
                "click_view_more",
                pageGroup = analyticsScreen.get()
            )
        }
        if (destination != null) {
            viewMoreSubject.onNext(destination)
        }
    }

    fun navigateToListingScreen(
        url: String, productListFeature: String?, location: String?, source: String?, title: String
    ) {
        val destination = ProductDestination()
        destination.url = url
        destination.location = location
        destination.productListFeature = productListFeature
        destination.source = source
        destination.title = title
        viewMoreSubject.onNext(destination)
    }

    /**
     * With the feature off, the state is always set to CLOSED. Otherwise each call advances one
     * step, UNUSED to FIRST to MORE, and any other state stays as it is.
     */
    fun toggleBannerState(isCarouselFeatureEnabled: Boolean) {
        if (!isCarouselFeatureEnabled) {
            homeUseCase.setCmsConfig(ChatState.CLOSED)
            return
        }
        when (homeUseCase.getChatState()) {
            ChatState.FIRST -> homeUseCase.setCmsConfig(ChatState.MORE)
            ChatState.UNUSED -> homeUseCase.setCmsConfig(ChatState.FIRST)
            else -> {}
        }
    }

    /**
     * When the home filter is enabled, filter visibility follows the login state, and a null login
     * state leaves it unchanged. An official state searches by the hashtag and everything else
     * fetches all. When the filter is disabled, it is hidden and all items are fetched.
     */
    fun restoreSearchState() {
        val enabled = featureFlagsConfiguration.isHomeFilterEnabled()
        val filterVisible = isFilterVisible
        if (enabled) {
            val loggedIn = getObservableValue(isLoggedInState)
            if (loggedIn != null) {
                filterVisible.set(loggedIn)
                filterVisibilitySubject.onNext(loggedIn)
            }
            if (getObservableValue(isOfficialState) == true) {
                search(getObservableValue(hashtagState))
            } else {
                fetchAll()
            }
        } else {
            filterVisible.set(false)
            fetchAll()
        }
    }

    override fun onStart(owner: androidx.lifecycle.LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Only disposables2 is released here. Subscriptions held in disposables stay active.
     */
    override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
        disposables2.dispose()
        disposables2 = CompositeDisposable()
    }

    /*
     * The home screen's streams, as HomeFragment combines them into HomeScreenData.
     */

    /** The order status use case (orderStatusUseCase), as the order result of the home reads it. */
    val orderUseCase: OrderStatusContract get() = orderStatusUseCase

    /** The use case of the recommendation module (recommendationListUseCase). */
    val recommendationUseCase: ProductSearchSource get() = recommendationListUseCase

    /** The use case of the sales ranking module (rankingListUseCase). */
    val rankingUseCase: SearchRepository2 get() = rankingListUseCase

    /** The pick-up module: the products of the home's product collection. */
    val pickUpUseCase: HomePickUpUseCase by lazy { HomePickUpUseCase(homeUseCase) }

    /** Loads the home list again on each refresh, starting with the first load. */
    val homeStreamTrigger: io.reactivex.rxjava3.core.Observable<InstanceHolder> =
        refreshSubject.startWithItem(InstanceHolder)

    /** The home screen's data as last loaded; null before the first load. */
    var homeScreenData: HomeScreenData? = null

    /** The app's video settings as last changed; null before the first value. */
    var videoSetting: VideoSetting? = null

    /** A home list arrived for a load request: the load is over and succeeded. */
    fun onHomeStreamLoaded(loaded: Pair<HomeBusinessModel, InstanceHolder>) {
        isFetching = false
        hasError = false
        isEmptyBinding.set(loaded.first.items.isEmpty())
        // The home's sections ask for what they show: recommendations, styles, the collection.
        CmsSectionHandler(this).invoke(loaded)
    }

    /**
     * Keeps the home screen's data and shows its home list, with the product modules, the
     * collection's products and the selected store filled into their cells (HomeItemsMerger).
     */
    fun onHomeScreenLoaded(data: HomeScreenData) {
        homeScreenData = data
        val merged = HomeItemsMerger().invoke(data.home, data.pickUp, data.recommendation.toBusinessModel(),
            data.salesRanking.toBusinessModel(), data.recentlyViewed.toBusinessModel(), storeSelectionUseCase.getSelectedStore())
        stylesSubject.onNext(merged.items)
    }

    /** Adds the parameters of a style fetch to [fetchItems] (CmsSectionHandler's set of fetches). */
    fun addStyleItem(
        fetchItems: MutableSet<FetchStylesParameters>,
        styleId: String?,
        isOfficial: Boolean,
        limit: Int,
        hashtag: String?,
        products: String?,
        order: String,
        dataType: CmsDataType
    ) = fetchItems.addStyleItem(this, styleId, isOfficial, limit, hashtag, products, order, dataType)

    private fun HomeProductModule.toBusinessModel() =
        ProductRecommendationBusinessModel(title = title, totalCount = totalCount, items = items.toMutableList())

    /**
     * Styles arrived for the styling cells of [stylesData]'s key: they fill those cells
     * (HomeStylingUpdater), and the home list is shown again with them.
     */
    fun onStylesDataLoaded(stylesData: Pair<String, HomeStylingListBusinessModel>) {
        HomeStylingUpdater(this).invoke(stylesData)
        stylesSubject.value?.let { stylesSubject.onNext(it) }
    }

    /** The gender tabs (names) and the preferred position: selects the preferred gender's name. */
    fun onGenderSettingsLoaded(settings: Pair<List<String>, Int>) {
        selectedGenderName = settings.first.getOrNull(settings.second) ?: selectedGenderName
    }

    fun onAppSettingChanged(setting: VideoSetting) {
        videoSetting = setting
    }

    /** Stores [position] as the preferred gender when it differs from the stored [current] one. */
    fun savePreferredGenderPosition(current: Int, position: Int) {
        if (current != position) homeUseCase.putPreferredGender(position)
    }

    fun toRecommendationModule(products: ProductListBusinessModel): HomeProductModule = toProductModule(products)

    fun toRankingModule(products: ProductListBusinessModel): HomeProductModule = toProductModule(products)

    fun toRecentlyViewedModule(products: ProductListBusinessModel): HomeProductModule = toProductModule(products)

    private fun toProductModule(products: ProductListBusinessModel): HomeProductModule {
        val result = products.toStyleResult(this)
        return HomeProductModule(result.title, result.totalCount, ArrayList(result.items))
    }
}
