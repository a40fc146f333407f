/*
 * Builds a new ProductRepositoryImpl on each get() by pulling one value from each of sixteen
 * stored providers and passing them by position in field order. Fourteen providers come through
 * the constructor, while the IO and main-thread scheduler providers are taken from their static
 * singleton holders. The instance keeps only these final references, so repeated get() calls share
 * whatever the providers themselves share.
 */
package app.productlist2;

import com.quamenix.data.product.entity.local.SwitchingProvider;

import analytics.AnalyticsTracker;
import app.account.AuthStateSource;
import app.member.MemberBannerBusinessModel;
import app.member.TickerBusinessModel;
import app.cms.home.CmsRepository;
import app.cms.home.HomeDataSource;
import cms.CmsBlock;
import app.catalogue.content.CmsBusinessModelMap;
import app.startup.AppConfig;
import app.prefs.RecentProductsSource;
import app.prefs.RemoteDataSource;
import app.prefs.SessionStore;
import dagger.internal.Factory;
import app.favorite.data.FavoriteDataManager;
import app.favorite.model.FavoriteAllBusinessModel;
import app.favorite.model.FavoriteProductsBusinessModel;
import mapping.MappingDataManager;
import app.oblanex.MappingEntry;
import app.product3.ProductMaterialBusinessModel;
import app.product2.ProductApi;
import app.product.ProductDataManager;
import app.filter.model.ProductListBusinessModel;
import app.product.model.CollectionProductBusinessModel;
import app.product.model.NextProductBusinessModel;
import app.product.model.PdpBannerBusinessModel;
import app.product.model.ProductBusinessModel;
import app.product.model.ProductPickupBusinessModel;
import javax.inject.Provider;
import app.filter.section.KeywordSuggestionModel;
import app.filter.section.ProductFacets;
import app.filter.section.ProductListTarget;
import app.filter.section.QueryHistoryItem;
import app.remoteconfig.RemoteConfigSource;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import scheduling.Scheduler;
import app.history.SearchHistoryRepository;
import app.config.NetworkStatusMonitor;
import app.store3.StoreListBusinessModel;
import app.store.product.StoreListProductBusinessModel;
import app.storesearch.RecommendedStores;
import app.storesearch.StoreBusinessModel;

/**
 * Acts as a dagger.internal.Factory, so get() hands out the repository as an untyped Object.
 */
public final class ProductViewModelProvider implements Factory {
  /**
   * Holds the shared IoSchedulerFactory instance, set in the constructor whatever the arguments
   * are.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainThreadSchedulerProvider;

  public final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  public final Provider<ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>> productApiProvider;

  public final Provider<SearchHistoryRepository<QueryHistoryItem>> searchHistoryRepositoryProvider;

  public final Provider<FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>> favoriteDataManagerProvider;

  public final Provider<RemoteConfigSource<AppConfig>> remoteConfigSourceProvider;

  /**
   * Declared with a generic CmsRepository type but filled from a SwitchingProvider argument, the
   * only constructor parameter not typed as a plain Provider.
   */
  public final Provider<CmsRepository<CmsBusinessModelMap>> cmsRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The generic arguments describe what ProductRepositoryImpl receives. Because the field is
   * filled from a raw parameter, they are not enforced at construction.
   */
  public final Provider<ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, ProductFacets, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> productDataManagerProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * This dependency sets the factory apart from SearchViewModelProvider, which has no
   * recent-products source.
   */
  public final Provider<RecentProductsSource> recentProductsSourceProvider;

  public final Provider<AuthStateSource> authStateSourceProvider;

  public final Provider<MappingDataManager<MappingEntry>> mappingDataManagerProvider;

  public final Provider<HomeDataSource<CmsBusinessModelMap, TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>> homeDataSourceProvider;

  /**
   * Final dependency in both the constructor and the ProductRepositoryImpl argument lists.
   */
  public final Provider<SessionStore> sessionStoreProvider;

  /**
   * Parameter order matches field order minus the two scheduler fields, so the sixth argument, a
   * SwitchingProvider, lands in cmsRepositoryProvider, the eighth field. Because the parameters
   * are raw, the element types are not checked when stored.
   */
  public ProductViewModelProvider(Provider networkStatusMonitorProvider,
      Provider productApiProvider,
      Provider searchHistoryRepositoryProvider,
      Provider favoriteDataManagerProvider,
      Provider remoteConfigSourceProvider,
      SwitchingProvider cmsRepositoryProvider,
      Provider analyticsTrackerProvider,
      Provider productDataManagerProvider,
      Provider remoteDataSourceProvider,
      Provider recentProductsSourceProvider,
      Provider authStateSourceProvider,
      Provider mappingDataManagerProvider,
      Provider homeDataSourceProvider,
      Provider sessionStoreProvider) {
    // The scheduler providers are shared singletons, not constructor arguments.
    this.ioSchedulerProvider = IoSchedulerFactory.InstanceHolder.INSTANCE;
    this.mainThreadSchedulerProvider = MainThreadSchedulerFactory.InstanceHolder.INSTANCE;
    // From here each parameter is copied to its matching field without a null check. A null
    // provider is stored and fails only when get() dereferences it.
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.productApiProvider = productApiProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.favoriteDataManagerProvider = favoriteDataManagerProvider;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.cmsRepositoryProvider = cmsRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.productDataManagerProvider = productDataManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.recentProductsSourceProvider = recentProductsSourceProvider;
    this.authStateSourceProvider = authStateSourceProvider;
    this.mappingDataManagerProvider = mappingDataManagerProvider;
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public final Object get() {
    // Calls every provider's get() once, left to right, and passes the sixteen results to
    // ProductRepositoryImpl in field order, schedulers first and sessionStore last. A new
    // repository is built on each call. An exception from any provider stops construction and
    // reaches the caller.
    return new ProductRepositoryImpl(ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(), networkStatusMonitorProvider.get(), productApiProvider.get(), searchHistoryRepositoryProvider.get(), favoriteDataManagerProvider.get(), remoteConfigSourceProvider.get(), cmsRepositoryProvider.get(), analyticsTrackerProvider.get(), productDataManagerProvider.get(), remoteDataSourceProvider.get(), recentProductsSourceProvider.get(), authStateSourceProvider.get(), mappingDataManagerProvider.get(), homeDataSourceProvider.get(), sessionStoreProvider.get());
  }
}
