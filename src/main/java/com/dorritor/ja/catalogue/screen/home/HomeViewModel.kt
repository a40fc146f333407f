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
import content.RankingDestination
import content.RecentlyViewedDestination
import content.RecommendationDestination
import app.favorites.FavoriteListActions
import filter.FilterParams
import app.store3.FloorMapEnabledStores
import catalogue.gender.GenderSelectorViewModel
import app.home2.HomeView
import homecore.MapFunctionAdapter
import app.home2.TabSelectionMapper
import app.iq.chat.IqChatRepository
import java.util.LinkedHashMap
import app.filter.model.ProductListBusinessModel
import app.order.status.OrderStatusContract
import paging.PagingItem
import app.prefs.ChatState
import app.account.presenter.NetworkState
import app.account.presenter.StringResources
import product.Item
import app.product.model.ProductRecommendationBusinessModel
import app.productlist2.ProductSearchSource
import app.productlist2.RecentlyViewedListUseCase
import app.productlist2.SearchRepository2
import app.startup.AppConfig
import app.store.ConsentView
import app.error.BaseSearchViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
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
    val iqUseCase: IqChatRepository
) : BaseSearchViewModel(homeUseCase, iqUseCase), DefaultLifecycleObserver {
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
    val reloadSubject = PublishSubject.create<InstanceHolder>()

    val isLoggedInState = ObservableField<Boolean>(false)
    val isOfficialState = ObservableField<Boolean>(false)
    val hashtagState = ObservableField<String>("")

    val itemCountSubject = PublishSubject.create<Int>()

    val styleSubject = PublishSubject.create<SelectedCategories>()
    val tripleSubject = PublishSubject.create<Triple<String, String, String>>()
    val stylesSubject: BehaviorSubject<List<HomeItem>> = BehaviorSubject.create()
    var isInitialized = true
    var genders: List<GenderSelectorViewModel.GenderItem> = emptyList()
    val sectionViews = LinkedHashMap<Any?, Any?>()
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
                    imageUrl = productModel.imageUrl,
                    currency = productModel.currency,
                    price = productModel.price,
                    productId = productModel.productId,
                    flags = productModel.flags,
                    isDiscounted = productModel.isDiscounted,
                    isFavorite = productModel.favorite,
                    colorChip = productModel.colorChip,
                    l1Id = productModel.l1Id,
                    repColorCode = productModel.repColorCode,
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
        homeUseCase.getSearchResults().subscribeBy(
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
            sectionSubject.g(InstanceHolder)
            // Runs on every config emission. The registered action calls fetchStyleConfig again.
            homeUseCase.registerReloadAction(ReloadHomeAction(this))
        }).addTo(disposables)
    }

    /**
     * sectionSubject is one of the three combined sources, so each completed fetchStyleConfig
     * re-runs TabSelectionMapper.
     */
    fun getGenders(): ObservableMap<*, *> {
        val observeGenre = homeUseCase.getFavouriteIds()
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
                screenName = analyticsScreen.get()
            )
        }
        if (destination != null) {
            viewMoreSubject.g(destination)
        }
    }

    fun navigateToListingScreen(
        url: String, productListFeature: String?, location: String?, source: String?, title: String
    ) {
        val destination = ProductDestination(0)
        destination.url = url
        destination.location = location
        destination.productListFeature = productListFeature
        destination.source = source
        destination.title = title
        viewMoreSubject.g(destination)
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
        when (homeUseCase.getCmsConfig()) {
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
                filterVisible.s(loggedIn)
                filterVisibilitySubject.g(loggedIn)
            }
            if (getObservableValue(isOfficialState) == true) {
                search(getObservableValue(hashtagState))
            } else {
                fetchAll()
            }
        } else {
            filterVisible.s(false)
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
        disposables2.d()
        disposables2 = CompositeDisposable()
    }
}
