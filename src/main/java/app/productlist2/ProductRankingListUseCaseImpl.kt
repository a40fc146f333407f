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
import app.cookie.CookieWriter
import app.account.presenter.ErrorInfo
import app.prefs.UserSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.filter.section.GenderNode
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.core.Scheduler
import mapping.MappingDataManager

/**
 * The sales ranking use case of the home screen and the ranking lists (SearchRepository2): the best
 * selling products of a gender from the recommendation requests' "topSeller" scheme, which is the
 * one scheme that the product data manager's response mapper reads, marked with the favourites;
 * the genders of the taxonomy with the preferred one selected; the cookies of the ranking pages.
 */
class ProductRankingListUseCaseImpl(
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
    observeOnScheduler: Scheduler,
    private val accountPreferences: UserSettings,
    private val cookieWriter: CookieWriter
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
), SearchRepository2 {

    /** The login hash, which the IQ chat sends as its session; "" when there is none. */
    override fun getLoginHash(): String = accountPreferences.loginHash ?: ""

    /**
     * The ranking of gender ("" for the gender of the home's selected gender tab: its position less
     * the top tab, among the taxonomy's genders), marked with the favourites. The first observer of
     * a gender that nothing requested yet requests it; a failed request ends that observer's stream
     * with the error. The recommendation requests take no store, so storeId changes nothing.
     */
    override fun fetchProductsByGender(gender: String, storeId: String?): Observable<ProductListBusinessModel> {
        val genders = if (gender.isNotEmpty()) Observable.just(gender) else Observables.combineLatest(
            productDataManager.observeHomeGenderPosition(), storedGenders().onErrorResumeNext { fetchedGenders() }.toObservable()
        ) { position, nodes -> nodes.getOrNull(position)?.genderKey ?: "" }.distinctUntilChanged()
        val products = genders.switchMap { requestedOnce(it, productDataManager.observeRecommendationsByGender(it)) { rankingRequest(it) } }
        // Items are marked once the favourites have loaded; an empty list stands in until then.
        return Observables.combineLatest(
            products,
            favoriteDataManager.getProducts().startWithItem(emptyFilter()).map(ItemIdMapper::invoke)
        ).map(FavoriteFlagMapper::invoke)
    }

    override fun saveCookie(url: String, value: String): Completable = cookieWriter.setCookie(url, value)

    /**
     * The genders of the taxonomy, the preferred gender selected (the first one when none is). A
     * tree not stored yet (or without genders) is fetched from the server and stored first, as the
     * search screen does (RemoteApi).
     */
    override fun getGenderTaxonomy(): Observable<List<GenderItem>> =
        Singles.zip(productDataManager.observeGender(), storedGenders().onErrorResumeNext { fetchedGenders() })
            .map(GenderSelectionMapper)
            .toObservable()

    private fun storedGenders(): Single<List<GenderNode>> =
        productDataManager.observeTaxonomyTree().map(GenderListMapper::invoke)
            .flatMap { genders -> if (genders.isEmpty()) fetchedGenders() else Single.just(genders) }

    private fun fetchedGenders(): Single<List<GenderNode>> =
        productDataManager.fetchTaxonomyTree().andThen(productDataManager.observeTaxonomyTree()).map(GenderListMapper::invoke)

    /** Requests the ranking of gender; it answers on fetchProductsByGender(gender, ...). A failure offers a retry. */
    override fun fetchProducts(gender: String, storeId: String?) {
        requestedKeys.add(gender)
        executeCallWithResolution(
            rankingRequest(gender).subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler),
            ErrorInfo.Resolution.RETRY
        ) { fetchProducts(gender, storeId) }
    }

    /** The home page's top sellers of gender: its answer lands in the product data manager's cache of that gender. */
    private fun rankingRequest(gender: String): Completable =
        productDataManager.fetchRecommendationProductList(RANKING_SCHEME, ProductRecommendationListUseCaseImpl.HOME_PAGE,
            "", "", null, gender, null, null, RANKING_LIMIT)

    companion object {
        const val RANKING_SCHEME = "topSeller"
        const val RANKING_LIMIT = 30
    }
}
