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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import mapping.MappingDataManager

/**
 * The product list use case of the category, target-key and recommendation lists and of the home
 * screen's recommendations (ProductSearchSource). Category and target-key lists go through the
 * paged product search of SearchProductsViewModel; recommendations and top selections through the
 * recommendation requests of the product data manager, which answer on its caches: top selections
 * keyed by subcategory id, recommendations keyed by category id.
 */
class ProductRecommendationListUseCaseImpl(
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
), ProductSearchSource {

    override fun observeTopSelection(subCategoryId: Int?): Observable<ProductListBusinessModel> =
        productDataManager.observeRecommendationsBySubcategory(subCategoryId)

    override fun fetchTopSelection(tagId: Int) {
        executeCallWithResolution(productDataManager.fetchProductListing(tagId, "", "")
            .subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler))
    }

    /** The results answer on getProductsPage(genderId, categoryId, subCategoryId). */
    override fun fetchProductsForCategory(
        sortOrder: Int?,
        genderId: Int,
        categoryId: Int,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        flagCodes: List<String>?,
        colorCodes: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        typeFulfillment: Int?,
        retry: Boolean,
        clearFilters: Boolean
    ) {
        // The list view model passes its (forceRefresh, isLoadMore) pair as (retry, clearFilters):
        // a refresh starts the results again, a load-more pages on from the products loaded.
        updateFilterData(sortOrder, genderId, categoryId, subCategoryId, additionalSubcategoryId, flagCodes,
            colorCodes, sizeCodes, priceRange, typeFulfillment, retry, clearFilters)
    }

    /** The results answer on loadRecommendations(query, genderId). */
    override fun fetchProductsForQuery(
        sortOrder: Int?,
        query: String,
        flagCodes: List<String>?,
        colorCodes: List<String>?,
        sizeCodes: List<String>?,
        priceRange: String?,
        genderId: Int,
        categoryId: Int?,
        subCategoryId: Int?,
        additionalSubcategoryId: Int?,
        typeFulfillment: Int?,
        retry: Boolean,
        clearFilters: Boolean
    ) {
        // saveSearchFilters sends its third to fifth arguments as flag, colour and size codes.
        saveSearchFilters(sortOrder, query, flagCodes, colorCodes, sizeCodes, priceRange, genderId, categoryId,
            subCategoryId, additionalSubcategoryId, typeFulfillment, retry, clearFilters)
    }

    /**
     * The recommended products of categoryId ("" for all categories). The first observer of a
     * category that nothing requested yet requests the home's recommendations for it; a failed
     * request ends that observer's stream with the error.
     */
    override fun observeProducts(categoryId: String, isRichRelevance: Boolean): Observable<ProductListBusinessModel> =
        requestedOnce(categoryId, productDataManager.observeRecommendationsByCategory(categoryId)) {
            productDataManager.fetchRecommendationProductList(HOME_RECOMMENDATION_SCHEME, HOME_PAGE, "", "", null,
                null, categoryId, null, HOME_RECOMMENDATION_LIMIT)
        }

    /**
     * Requests the recommended products of schemes on the page url for the list's item ids
     * (categoryId, the key that they answer on: observeProducts(categoryId, ...)).
     */
    override fun fetchProduct(
        schemes: String,
        url: String,
        filterParams: String?,
        categoryId: String,
        productCode: String?,
        sortOrder: String?,
        pageSize: Int?
    ) {
        requestedKeys.add(categoryId)
        executeCallWithResolution(
            productDataManager.fetchRecommendationProductList(schemes, url, "", "", categoryId, null, categoryId, null, pageSize)
                .subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
        ) { fetchProduct(schemes, url, filterParams, categoryId, productCode, sortOrder, pageSize) }
    }

    companion object {
        /** The home page's recommendation slot and page, as the recommendation requests name them. */
        const val HOME_RECOMMENDATION_SCHEME = "gender4_rr"
        const val HOME_PAGE = "APPHOME"
        const val HOME_RECOMMENDATION_LIMIT = 30
    }
}
