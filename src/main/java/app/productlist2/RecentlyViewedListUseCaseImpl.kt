package app.productlist2

import analytics.AnalyticsTracker
import app.catalogue.content.CmsBusinessModelMap
import app.cms.home.CmsRepository
import app.cms.home.HomeDataSource
import app.config.NetworkStatusMonitor
import app.favorite.data.FavoriteDataManager
import app.favorite.model.FavoriteAllBusinessModel
import app.favorite.model.FavoriteProductsBusinessModel
import app.filter.model.ProductListBusinessModel
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.filter.section.QueryHistoryItem
import app.history.SearchHistoryRepository
import app.member.MemberBannerBusinessModel
import app.member.TickerBusinessModel
import app.oblanex.MappingEntry
import app.prefs.SessionStore
import app.product.ProductDataManager
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductApi
import app.product3.ProductMaterialBusinessModel
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import app.store.product.StoreListProductBusinessModel
import app.store3.StoreListBusinessModel
import app.storesearch.RecommendedStores
import app.storesearch.StoreBusinessModel
import cms.CmsBlock
import app.account.presenter.ErrorInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Scheduler
import mapping.MappingDataManager

/**
 * The recently viewed products of the home, the membership home and the recently viewed list
 * (RecentlyViewedListUseCase), from the recommendation requests: the list of the last search
 * parameters (the home's viewing history until a list sets its own) and the membership page's list.
 * Each request answers on the product data manager's cache of its scheme.
 */
class RecentlyViewedListUseCaseImpl(
    cmsDataManager: HomeDataSource<CmsBusinessModelMap, TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>,
    cmsInfoDataManager: CmsRepository<CmsBusinessModelMap>,
    favoriteDataManager: FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>,
    queryHistoryDataManager: SearchHistoryRepository<QueryHistoryItem>,
    mappingDataManager: MappingDataManager<MappingEntry>,
    regionPreferences: SessionStore,
    productDataManager: ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, ProductFacets, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>,
    remoteConfigDataManager: RemoteConfigSource<AppConfig>,
    searchDataManager: ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>,
    appsFlyerManager: AnalyticsTracker,
    networkStateObserver: NetworkStatusMonitor,
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler
) : SearchProductsViewModel(
    cmsDataManager,
    cmsInfoDataManager,
    favoriteDataManager,
    queryHistoryDataManager,
    mappingDataManager,
    regionPreferences,
    productDataManager,
    remoteConfigDataManager,
    searchDataManager,
    appsFlyerManager,
    networkStateObserver,
    subscribeOnScheduler,
    observeOnScheduler
), RecentlyViewedListUseCase {

    /** The parameters of the list that getProductListStream(false) gives. */
    private var schemes = HISTORY_SCHEME
    private var url = ProductRecommendationListUseCaseImpl.HOME_PAGE
    private var category: String? = null
    private var sortOrder: String? = null
    private var productCode: String? = null
    private var colorCode: String? = null
    private var pageSize: Int? = PAGE_SIZE

    /** The searches that the recently viewed list asks for, to open as a product search. */
    private val navigation = PublishSubject.create<String>()

    override fun updateSearchParams(
        schemes: String,
        url: String,
        category: String?,
        sortOrder: String?,
        productCode: String?,
        colorCode: String?,
        pageSize: Int?
    ) {
        this.schemes = schemes
        this.url = url
        this.category = category
        this.sortOrder = sortOrder
        this.productCode = productCode
        this.colorCode = colorCode
        this.pageSize = pageSize
        requestedKeys.add(schemes)
        executeCallWithResolution(
            request(schemes, url).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler),
            ErrorInfo.Resolution.RETRY
        ) { updateSearchParams(schemes, url, category, sortOrder, productCode, colorCode, pageSize) }
    }

    /**
     * usage true: the membership page's list; false: the list of the last search parameters. The
     * first observer of a list that nothing requested yet requests it; a failed request ends that
     * observer's stream with the error.
     */
    override fun getProductListStream(usage: Boolean): Observable<ProductListBusinessModel> {
        val scheme = if (usage) MEMBERSHIP_SCHEME else schemes
        val page = if (usage) MEMBERSHIP_PAGE else url
        return requestedOnce(scheme, productDataManager.observeRecommendationsByScheme(scheme)) { request(scheme, page) }
    }

    override fun setCategory(category: String) {
        this.category = category
    }

    override fun setPageSize(pageSize: Int?) {
        this.pageSize = pageSize
    }

    override fun observeNavigation(): Observable<String> = navigation.hide()

    /** Asks for text to be searched (observeNavigation). */
    fun search(text: String) = navigation.onNext(text)

    /**
     * The request of a list: with no gender, category or subcategory its answer lands in the
     * product data manager's cache of the scheme (observeRecommendationsByScheme).
     */
    private fun request(scheme: String, page: String) =
        productDataManager.fetchRecommendationProductList(scheme, page, "", "", productCode, null, null, null, pageSize)

    companion object {
        const val HISTORY_SCHEME = "gender3_rr"
        const val MEMBERSHIP_SCHEME = "membership1_rr"
        const val MEMBERSHIP_PAGE = "APPMEMBERSHIP"
        const val PAGE_SIZE = 30
    }
}
