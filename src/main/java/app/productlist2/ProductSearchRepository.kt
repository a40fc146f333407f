/*
 * Extends SearchProductsViewModel with the ProductFeedSource operations and forwards all thirteen
 * constructor dependencies to the superclass unchanged and in order. Only productDataManager is
 * also kept as a property, and productPage reads it. Both operations return mapped values:
 * productPage rewrites -1 ids to a caller-supplied default, and currentStore turns the inherited
 * taxonomy into gender nodes.
 */
package app.productlist2

import analytics.AnalyticsTracker
import app.cms.home.HomeDataSource
import app.cms.home.CmsRepository
import app.config.NetworkStatusMonitor
import app.favorite.data.AppFavoriteDataManager as FavoriteDataManager
import app.filter.section.KeywordSuggestionModel
import app.filter.section.ProductFacets
import app.filter.section.ProductListTarget
import app.filter.model.ProductListBusinessModel
import app.history.SearchHistoryRepository
import app.mapping.MappingDataManager
import app.prefs.SessionStore
import app.product.ProductDataManager
import app.product3.ProductMaterialBusinessModel
import app.product.model.CollectionProductBusinessModel
import app.product.model.NextProductBusinessModel
import app.product.model.PdpBannerBusinessModel
import app.product.model.ProductBusinessModel
import app.product.model.ProductPickupBusinessModel
import app.product2.ProductApi
import app.remoteconfig.RemoteConfigSource
import app.store.product.StoreListProductBusinessModel
import io.reactivex.rxjava3.core.Scheduler

/**
 * ProductDataManager takes eleven positional type arguments here, so reordering them changes which
 * model type fills each slot.
 */
class ProductSearchRepository(
    cmsDataManager: HomeDataSource,
    cmsInfoDataManager: CmsRepository,
    favoriteDataManager: FavoriteDataManager,
    queryHistoryDataManager: SearchHistoryRepository,
    mappingDataManager: MappingDataManager,
    regionPreferences: SessionStore,
    val productDataManager: ProductDataManager<
            ProductBusinessModel,
            ProductMaterialBusinessModel,
            StoreListProductBusinessModel,
            ProductFacets,
            KeywordSuggestionModel,
            ProductListTarget,
            ProductPickupBusinessModel,
            ProductListBusinessModel,
            PdpBannerBusinessModel,
            NextProductBusinessModel,
            CollectionProductBusinessModel>,
    remoteConfigDataManager: RemoteConfigSource,
    searchDataManager: ProductApi,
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
    observeOnScheduler,
), ProductFeedSource {
    /**
     * Each value from products passes through a new DefaultIdMapper. For example, defaultId 7
     * turns -1 into 7 and leaves 12 and null as they are.
     */
    override fun productPage(defaultId: Int)
                = productDataManager.products.map(DefaultIdMapper(defaultId))

    /**
     * taxonomy is inherited. GenderListMapper yields an empty list when no GENDER entry exists and
     * throws if any entry is not a GenderNode.
     */
    override fun currentStore()
                = taxonomy.map(GenderListMapper)
}
