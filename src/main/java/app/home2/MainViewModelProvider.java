/*
 * Builds a fresh HomePresenter2 on every get() call. It asks each of twenty stored providers for
 * one dependency and passes the results by position to the presenter's constructor. Eighteen
 * providers arrive through the constructor, while the two scheduler providers are read from static
 * singleton holders, so callers never supply them. The object holds nothing but these final
 * provider references, so one instance can serve repeated get() calls. Whatever each provider
 * returns decides how much the resulting presenters share.
 */
package app.home2;

import com.quamenix.data.setting.entity.DeviceConsentSettings;

import app.account.AuthStateSource;
import app.member.MemberBannerBusinessModel;
import app.member.TickerBusinessModel;
import app.cms.home.HomeDataSource;
import cms.CmsBlock;
import app.catalogue.content.CmsBusinessModelMap;
import app.startup.AppConfig;
import consentapi.ConsentSettingsApi;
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
import message.MessageBusinessModel;
import app.message.MessageApi;
import notifications.NotificationSettingsBusinessModel;
import app.product2.ProductApi;
import app.product.ProductDataManager;
import app.product.StyleDataSource;
import app.filter.model.ProductListBusinessModel;
import app.product.model.CollectionProductBusinessModel;
import app.product.model.HomeStylingListBusinessModel;
import app.product.model.NextProductBusinessModel;
import app.product.model.PdpBannerBusinessModel;
import app.product.model.ProductBusinessModel;
import app.product.model.ProductPickupBusinessModel;
import app.product.model.ProductStyleBookBusinessModel;
import app.product.model.ProductStyleHintBusinessModel;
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
import app.config.AppStateBase;
import app.config.NetworkStatusMonitor;
import app.store3.StoreListBusinessModel;
import app.store.product.StoreListProductBusinessModel;
import app.storesearch.RecommendedStores;
import app.storesearch.StoreBusinessModel;

/**
 * Implements the dagger.internal.Factory contract, so callers get the presenter only through
 * get(), typed as Object.
 */
public final class MainViewModelProvider implements Factory {
  /**
   * Filled from IoSchedulerFactory's shared instance rather than from a constructor argument, so
   * every MainViewModelProvider reads from the same scheduler provider.
   */
  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> mainThreadSchedulerProvider;

  /**
   * First field taken from the constructor. It and every field after it keep the constructor's
   * parameter order.
   */
  public final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  /**
   * The generic type arguments state which model types this provider must yield. The constructor
   * accepts it raw, so nothing checks them when it is stored.
   */
  public final Provider<ProductApi<ProductListBusinessModel, StoreBusinessModel, RecommendedStores, StoreListBusinessModel>> productApiProvider;

  public final Provider<ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, ProductFacets, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> productDataManagerProvider;

  public final Provider<SearchHistoryRepository<QueryHistoryItem>> searchHistoryRepositoryProvider;

  public final Provider<HomeDataSource<CmsBusinessModelMap, TickerBusinessModel, CmsBlock, MemberBannerBusinessModel>> homeDataSourceProvider;

  public final Provider<FavoriteDataManager<FavoriteProductsBusinessModel, FavoriteAllBusinessModel>> favoriteDataManagerProvider;

  public final Provider<MappingDataManager<MappingEntry>> mappingDataManagerProvider;

  public final Provider<ReactivePreferences> reactivePreferencesProvider;

  public final Provider<AppStateBase> appStateBaseProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  public final Provider<AuthStateSource> authStateSourceProvider;

  public final Provider<StyleDataSource<ProductStyleBookBusinessModel, ProductStyleHintBusinessModel, HomeStylingListBusinessModel>> styleDataSourceProvider;

  public final Provider<UserSettings> userSettingsProvider;

  public final Provider<CookieWriter> cookieWriterProvider;

  public final Provider<RemoteConfigSource<AppConfig>> remoteConfigSourceProvider;

  public final Provider<MessageApi<MessageBusinessModel>> messageApiProvider;

  public final Provider<ConsentSettingsApi<NotificationSettingsBusinessModel, DeviceConsentSettings>> consentSettingsApiProvider;

  /**
   * Last in both the constructor parameters and the presenter's argument list.
   */
  public final Provider<SessionStore> sessionStoreProvider;

  /**
   * Takes eighteen raw providers in the same order as the fields they fill, skipping the two
   * scheduler slots. Because the parameters are raw Provider, nothing here checks what each one
   * yields. A provider of the wrong type is stored as is, and any mismatch can only surface once
   * get() uses its result.
   */
  public MainViewModelProvider(Provider networkStatusMonitorProvider,
      Provider productApiProvider,
      Provider productDataManagerProvider,
      Provider searchHistoryRepositoryProvider,
      Provider homeDataSourceProvider,
      Provider favoriteDataManagerProvider,
      Provider mappingDataManagerProvider,
      Provider reactivePreferencesProvider,
      Provider appStateBaseProvider,
      Provider remoteDataSourceProvider,
      Provider authStateSourceProvider,
      Provider styleDataSourceProvider,
      Provider userSettingsProvider,
      Provider cookieWriterProvider,
      Provider remoteConfigSourceProvider,
      Provider messageApiProvider,
      Provider consentSettingsApiProvider,
      Provider sessionStoreProvider) {
    // The scheduler providers are shared singletons, not constructor arguments.
    this.ioSchedulerProvider = IoSchedulerFactory.InstanceHolder.INSTANCE;
    this.mainThreadSchedulerProvider = MainThreadSchedulerFactory.InstanceHolder.INSTANCE;
    // From here each argument is copied into the field of the same name. The parameter list lacks
    // only the scheduler providers, so the first argument lands in the third field.
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.productApiProvider = productApiProvider;
    this.productDataManagerProvider = productDataManagerProvider;
    this.searchHistoryRepositoryProvider = searchHistoryRepositoryProvider;
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.favoriteDataManagerProvider = favoriteDataManagerProvider;
    this.mappingDataManagerProvider = mappingDataManagerProvider;
    this.reactivePreferencesProvider = reactivePreferencesProvider;
    this.appStateBaseProvider = appStateBaseProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.authStateSourceProvider = authStateSourceProvider;
    this.styleDataSourceProvider = styleDataSourceProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.cookieWriterProvider = cookieWriterProvider;
    this.remoteConfigSourceProvider = remoteConfigSourceProvider;
    this.messageApiProvider = messageApiProvider;
    this.consentSettingsApiProvider = consentSettingsApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Overrides Factory.get(). Callers receive the presenter as a plain Object and must cast it
   * themselves.
   */
  @Override
  public final Object get() {
    // Evaluates the providers left to right in field order, calling each get() once, and passes
    // the twenty results to HomePresenter2 by position, ioScheduler first and sessionStore last. A
    // new presenter is created on every call. If any provider's get() throws, no presenter is
    // built and the exception reaches the caller.
    return new HomePresenter2(ioSchedulerProvider.get(), mainThreadSchedulerProvider.get(), networkStatusMonitorProvider.get(), productApiProvider.get(), productDataManagerProvider.get(), searchHistoryRepositoryProvider.get(), homeDataSourceProvider.get(), favoriteDataManagerProvider.get(), mappingDataManagerProvider.get(), reactivePreferencesProvider.get(), appStateBaseProvider.get(), remoteDataSourceProvider.get(), authStateSourceProvider.get(), styleDataSourceProvider.get(), userSettingsProvider.get(), cookieWriterProvider.get(), remoteConfigSourceProvider.get(), messageApiProvider.get(), consentSettingsApiProvider.get(), sessionStoreProvider.get());
  }
}
