/*
 * Builds a new SearchRepositoryImpl on each get() from eighteen stored providers, pulling one
 * value from each and passing them by position in field order. Sixteen providers arrive through
 * the constructor, and the two scheduler providers come from the static IoSchedulerFactory and
 * MainThreadSchedulerFactory holders. Compared with ProductViewModelProvider, it adds user
 * settings, cookie writing and reactive preferences, has no recent-products source, and reads the
 * mapping manager before the remote config. Only final provider references are kept, so repeated
 * get() calls need no setup.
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
import app.cookie.CookieWriter;
import app.prefs.ReactivePreferences;
import app.prefs.RemoteDataSource;
import app.prefs.SessionStore;
import app.prefs.UserSettings;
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
 * Exposed as a dagger.internal.Factory, so callers receive the repository from get() as a plain
 * Object.
 */
public final class SearchViewModelProvider implements Factory {
  /**
   * Assigned from the shared IO scheduler holder in the constructor, never from an argument.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainThreadSchedulerProvider;

  public final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  public final Provider<ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>> productApiProvider;

  public final Provider<SearchHistoryRepository<QueryHistoryItem>> searchHistoryRepositoryProvider;

  public final Provider<FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>> favoriteDataManagerProvider;

  public final Provider<MappingDataManager<MappingEntry>> mappingDataManagerProvider;

  public final Provider<RemoteConfigSource<AppConfig>> remoteConfigSourceProvider;

  /**
   * Filled from the constructor's SwitchingProvider parameter rather than a plain Provider, so the
   * generic type here is not checked at assignment.
   */
  public final Provider<CmsRepository<CmsBusinessModelMap>> cmsRepositoryProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, ProductFacets, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> productDataManagerProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  public final Provider<AuthStateSource> authStateSourceProvider;

  /**
   * This field and the next two hold the providers ProductViewModelProvider lacks. They are passed
   * as the fourteenth to sixteenth repository arguments.
   */
  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<CookieWriter> cookieWriterProvider;

  public final Provider<ReactivePreferences> reactivePreferencesProvider;

  public final Provider<HomeDataSource<CmsBusinessModelMap, TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>> homeDataSourceProvider;

  /**
   * Last in both the constructor parameters and the repository arguments.
   */
  public final Provider<SessionStore> sessionStoreProvider;

  /**
   * Parameters follow field order without the two schedulers, so the seventh argument, the
   * SwitchingProvider, becomes the ninth field. Raw parameter types leave each provider's element
   * type unchecked when stored.
   */
  public SearchViewModelProvider(Provider networkStatusMonitorProvider,
      Provider productApiProvider,
      Provider searchHistoryRepositoryProvider,
      Provider favoriteDataManagerProvider,
      Provider mappingDataManagerProvider,
      Provider remoteConfigSourceProvider,
      SwitchingProvider cmsRepositoryProvider,
      Provider analyticsTrackerProvider,
      Provider productDataManagerProvider,
      Provider remoteDataSourceProvider,
      Provider authStateSourceProvider,
      Provider userSettingsProvider,
      Provider cookieWriterProvider,
      Provider reactivePreferencesProvider,
      Provider homeDataSourceProvider,
      Provider sessionStoreProvider) {
    // The scheduler providers are shared singletons, not constructor arguments.
    this.ioSchedulerProvider = IoSchedulerFactory.InstanceHolder.INSTANCE;
    this.mainThreadSchedulerProvider = MainThreadSchedulerFactory.InstanceHolder.INSTANCE;
    // From here each parameter is copied unchanged into the field of the same name. A null is
    // stored as is and only fails when get() calls it.
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.productApiProvider = productApiProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.favoriteDataManagerProvider = favoriteDataManagerProvider;
    this.mappingDataManagerProvider = mappingDataManagerProvider;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.cmsRepositoryProvider = cmsRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.productDataManagerProvider = productDataManagerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.authStateSourceProvider = authStateSourceProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.cookieWriterProvider = cookieWriterProvider;
    this.reactivePreferencesProvider = reactivePreferencesProvider;
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public final Object get() {
    // Fetches from all eighteen providers once per call, left to right, and passes the results to
    // SearchRepositoryImpl by position, IO scheduler first and sessionStore last. Each call makes
    // a new repository. If a provider throws, the exception propagates and nothing is built.
    return new SearchRepositoryImpl(ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(), networkStatusMonitorProvider.get(), productApiProvider.get(), searchHistoryRepositoryProvider.get(), favoriteDataManagerProvider.get(), mappingDataManagerProvider.get(), remoteConfigSourceProvider.get(), cmsRepositoryProvider.get(), analyticsTrackerProvider.get(), productDataManagerProvider.get(), remoteDataSourceProvider.get(), authStateSourceProvider.get(), userSettingsProvider.get(), cookieWriterProvider.get(), reactivePreferencesProvider.get(), homeDataSourceProvider.get(), sessionStoreProvider.get());
  }
}
