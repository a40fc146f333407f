/*
 * Builds the app's object graph from one Application and hands it out through providers, factory
 * methods and two maps. Preference files and the stored region feed the configuration, the
 * endpoint and RegionConfig; those, the shared OkHttp client and ErrorMapper feed Retrofit
 * remotes, which combine with ObjectBox boxes and files into repositories, then presenters and
 * view models. createViewModelFactory maps view models by class and dispatchingAndroidInjector
 * maps injector factories by activity or service. Field initializers run before the constructor
 * body, so initializer lambdas reach constructor-assigned fields only when they are called.
 */
package app.injection;

import account.AccountManager;
import app.account.AccountRepository;
import app.account.AndroidIdProvider2;
import app.account.BuildDeviceNameProvider;
import app.account.DeviceAuthApiRepository;
import app.account.DeviceIdGenerator;
import app.account.linkage.AccountLinkageRepositoryImpl;
import app.account.linkage.AccountRemoteDataSource;
import app.account.linkage.LinkageLocalStore;
import app.account.linkage.PaymentGateway;
import app.account.presenter.AccountSettingsPresenter;
import app.account.presenter.FlutterDataSource;
import app.config.AppContextHolder;
import app.favorite.CachedFavoriteItemLookup;
import app.favorite.FavoritePreferences;
import app.favorite.FavoriteProductsMapper;
import app.favorite.FavoriteRepository;
import app.favorite.FavoriteStore;
import app.favorites.FavoritesResultMapper;
import app.message.MessageLocalStore;
import app.message.MessageRepository;
import app.message.NewsIdStore;
import app.order.status.OrderDetailMapper;
import app.order.status.OrderStatusMapper;
import app.payment.DocomoRemoteDataSource;
import app.payment.PaymentSubjects;
import app.prefs.ReviewPromptPreferences;
import com.quamenix.data.order.entity.local.OrderStatusCache;
import devices.DevicesRepository;
import devices.LocalDevicesSource;
import devices.OrderRemoteDataSource;
import messages.MessageEntityMapper;
import account.settings.AccountLinkageMapper;
import app.config.DefaultBrandJpConfig;
import app.config.StoreConfig;
import app.config.KrRegionConfig;
import app.config.OtherRegionConfig;
import app.config.SecondBrandConfig;
import app.config.UsRegionConfig;
import app.data.BrandSettings;
import app.data.GsonSerializer;
import app.data.LocalFactory;
import app.environment.AppEnvironment;
import app.filter.ui.ProductSearchMapper;
import app.home.ProductDetailMapper;
import app.home.ResponseConverter;
import app.product.FavoriteProductRepository;
import app.product.ProductCacheDao;
import app.product.ProductFavoriteRepository;
import app.product.ProductRepositoryImpl;
import app.product.StyleBookRemote;
import app.product3.ProductMaterialMapper;
import app.productlist2.TaxonomyParameterMapper;
import app.store.product.StoreListProductMapper;
import com.quamenix.data.product.entity.TaxonomyReaderLocalImpl;
import com.quamenix.data.product.entity.local.ProductCache;
import com.quamenix.data.product.entity.local.ProductColorCache;
import com.quamenix.data.product.entity.local.ProductSkuCache;
import java.io.File;
import app.history.ObjectBoxSearchHistoryDataSource;
import app.history.SearchHistoryRepositoryImpl;
import app.home4.EntityMapper;
import app.settings.EnvironmentSettings;
import app.store2.StoreEntityMapper;
import com.dorritor.ja.catalogue.ext.CatalogueExtensionsKtKt;
import com.quamenix.data.history.entity.SearchHistory;
import com.quamenix.data.store.entity.Store;
import com.quamenix.data.store.entity.local.StoreCache;
import store.StoreLocalBox;
import store.StoreRemoteDataSourceImpl;
import store.list.StoreResponseMapper;
import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import analytics.AppsFlyerTracker;
import analytics.NoOpTracker;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.webkit.CookieManager;
import androidx.lifecycle.ViewModel;
import app.account.LocaleStoreImpl;
import app.account.presenter.ResourceStringProvider;
import app.account.presenter.StringResources;
import app.affiliate.AffiliateUseCaseImpl;
import app.affiliate.AffiliateViewModel;
import app.api.ApiEndpoint;
import app.config.AppStateBase;
import app.config.BrandCode;
import app.config.CountryCode;
import app.config.NetworkStatusMonitor;
import app.config.UrlBuilder;
import app.cookie.CookieWriter;
import app.cookie.CookieWriterImpl;
import app.data.ErrorMapper;
import app.di.HttpClientFactory;
import app.di.ResponseInterceptor;
import app.di.RetrofitInstanceCache;
import app.message.DeviceMessageRepository;
import com.google.gson.Gson;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import app.data.RegionConfig;
import app.data.RegionInfo;
import app.data.UserAgentProvider;
import app.di.ApiWrapperFactory;
import app.di.AppServiceProvider;
import app.di.IoSchedulerFactory;
import app.di.LanleRioMapperProvider;
import app.di.MainThreadSchedulerFactory;
import app.di.RemoteConfigFactory;
import app.filter.model.ProductListBusinessModel;
import app.filter.section.KeywordSuggestionModel;
import app.filter.section.TaxonomyBusinessModel;
import app.filter.section.ProductListTarget;
import app.filter.section.QueryHistoryItem;
import app.flutter.FlutterEntryPointConfigData;
import app.history.SearchHistoryRepository;
import app.home2.HomeNavViewModel;
import app.home2.UpdateDialogRepository;
import app.iq.chat.IqChatRepository;
import app.iq.chat.IqChatRepositoryImpl;
import app.iq.config.LanleRioBusinessModel;
import app.lanlerio.LanleRioDataSource;
import app.lanlerio.LanleRioRemote;
import app.lanlerio.LanleRioRepository;
import app.data.Converter;
import com.quamenix.data.product.entity.local.PreferencesWrapper;
import app.message.MessageRemote;
import app.payment.PaymentDataManager;
import app.payment.PaymentLocal;
import app.payment.credit.CardRegistrationCallbacks;
import app.prefs.AbTestPreferences;
import app.prefs.AppPreferences;
import app.prefs.CommonPreferencesRepositoryImpl;
import app.prefs.DefaultRegionPreferences;
import app.prefs.EnvironmentPreferences;
import app.prefs.MutablePreferences;
import app.prefs.ReactivePreferences;
import app.prefs.RemoteDataSource;
import app.prefs.RxAccountPreferences;
import app.prefs.SessionStore;
import app.prefs.SharedAccountPreferences;
import app.prefs.UserSettings;
import app.product.ProductDataManager;
import app.product.model.CollectionProductBusinessModel;
import app.product.model.NextProductBusinessModel;
import app.product.model.PdpBannerBusinessModel;
import app.product.model.ProductBusinessModel;
import app.product.model.ProductPickupBusinessModel;
import app.product3.ProductMaterialBusinessModel;
import app.remoteconfig.RemoteConfigDefaults;
import app.remoteconfig.RemoteConfigSource;
import app.remoteconfig.RemoteConfigSourceImpl;
import app.startup.AppConfig;
import app.startup.AppViewContract;
import app.startup.RegionAppContext;
import app.startup.StartupPresenter;
import app.store.product.StoreListProductBusinessModel;
import app.store2.StoreRepository;
import app.store2.StoreRepositoryImpl;
import app.store3.StoreAreaBusinessModel;
import app.storedetail.StoreDetail2;
import com.dorritor.ja.catalogue.notification.FcmWorker;
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.kr.catalogue.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import consent.ConsentManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel;
import app.store.SelectedStorePresenter;
import app.productlist2.FilterStore;
import app.order.status.OrderStatusPresenter;
import app.loginweb.LoginPresenterImpl;
import app.loginurl.LoginUrlProvider;
import app.webauth.WebAccountUseCaseImpl;
import app.data.DataProvider;
import cart.CartPresenter;
import io.reactivex.rxjava3.core.Scheduler;
import app.consent.WithdrawUseCaseImpl;
import localization.WithdrawalRepository;
import coupon.unread.CouponApi;
import coupon.unread.CouponUnreadsRepository;
import app.coupon.CouponUnreadCountMapper;
import store.basket.StoreBasketDataManager;
import app.basket.StoreBasketRemote;
import app.basket.BasketPreferences;
import app.di.SpaApiParameterHandlerProvider;
import app.mapper.storebasket.StoreBasketResultMapper;
import app.account.DataCleaner;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dataerror.DataErrorObserver;
import java.util.Collections;
import javax.inject.Provider;
import notification.NotificationUseCase;
import notification.NotificationUseCaseImpl;
import storeselection.StoreSelectionRepository;
import uri.fetch.UriFetcher;
import uri.fetch.UriFetcherImpl;
import uri.fetch.UriRemoteSource;

/**
 * The application-wide object graph, written out in the style of Dagger's generated component.
 * Singletons are held in DoubleCheck providers, so each is built once, on its first get(); the
 * static create* helpers and the methods build a new object on every call. Each member is typed
 * by the field that it fills at its call sites; its name often says little about it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AppComponent {
    // Every preference file, cache and files directory, system service and Play update manager
    // below is reached through this wrapped Application.
    final Provider<Application> applicationProvider;

    /** The file named after the package plus "_preferences" (AppServiceProvider index 18). */
    final Provider<SharedPreferences> defaultSharedPreferencesProvider;
    /** The legacy "uqapp" file (AppServiceProvider index 25). */
    final Provider<SharedPreferences> legacySharedPreferencesProvider;
    // Read by featureFlagsConfiguration, which hands it to EnvironmentSettings, and by the cookie
    // writer.
    public final Provider<EnvironmentPreferences> environmentPreferencesProvider;
    // An ApiEndpoint.Production for the default brand and country that keeps the region
    // preferences object itself; createService uses its app URL as the Retrofit base URL.
    final Provider<ApiEndpoint> apiEndpointProvider;
    // Resource strings from the Application; the remote config defaults and HomeNavViewModel read
    // them.
    final Provider<StringResources> stringResourcesProvider;
    final Provider<RegionAppContext> regionAppContextProvider;
    // Built once from the brand, the region preferences, the installed version name, the package
    // name and the default country; createCardLinkage hands its user agent string to the Flutter
    // config.
    final Provider<UserAgentProvider> userAgentProvider;
    // AppConfig read through RemoteConfigDefaults and mapped by app.startup.RemoteConfigMapper;
    // the start, update, maintenance, cart and login use cases share this one instance.
    final Provider<RemoteConfigSource<AppConfig>> remoteConfigSourceProvider;
    final Provider<LocaleStoreImpl> localeStoreProvider;
    // One default Gson for the process: ErrorMapper, the home and mapping files, LocalFactory and
    // the taxonomy reader share it.
    final Provider<Gson> gsonProvider;
    // Built over the shared Gson; nearly every remote data source and repository below takes it.
    final Provider<ErrorMapper> errorMapperProvider;
    // Taken from HttpClientFactory's holder and kept by DoubleCheck; it is asked for a Retrofit by
    // client and base URL, both for the app URL and for the payment screens' own base URL.
    final Provider<RetrofitInstanceCache> retrofitInstanceCacheProvider;
    // The one OkHttp client behind every service that createService builds and behind the payment
    // screens' separate Retrofit.
    final Provider<OkHttpClient> okHttpClientProvider;
    // Fetches URIs over UriApi; the affiliate use case takes it.
    final Provider<UriFetcher> uriFetcherProvider;

    public final Provider<SessionStore> regionPreferencesProvider;
    // The very provider object of regionPreferencesProvider, assigned in the constructor, as is
    // endpointProvider, so all three names give one DefaultRegionPreferences.
    public final Provider<SessionStore> regionPreferences;
    /** The region preferences, under the name the search fragment injectors read. */
    public final Provider<SessionStore> endpointProvider;
    // SharedAccountPreferences over its own file; deviceInfoRepositoryProvider and sessionManager
    // hold this same provider, so the three names share one instance.
    public final Provider<UserSettings> accountPreferencesProvider;
    public final Provider<UserSettings> deviceInfoRepositoryProvider;
    public final Provider<UserSettings> sessionManager;
    // AppPreferences over the default and legacy files; the sign-on, the data cleaners and several
    // use cases read and write it.
    public final Provider<MutablePreferences> commonPreferencesProvider;
    // CommonPreferencesRepositoryImpl over the app preferences; startupHelper is this same
    // provider, and createIqChatRepository reads it under that name.
    public final Provider<ReactivePreferences> notificationPreferencesProvider;
    public final Provider<ReactivePreferences> startupHelper;
    // RxAccountPreferences built over the one account preferences instance; many use cases take it
    // as their RemoteDataSource.
    public final Provider<RemoteDataSource> sessionHolder;
    // Over the A/B test preferences file; abTestPreferences is the same provider.
    public final Provider<AbTestPreferences> abTestPreferencesProvider;
    public final Provider<AbTestPreferences> abTestPreferences;
    // The AppStateBase that featureFlagsConfiguration picks for the brand and stored region, built
    // once; featureFlagsConfiguration and httpClientProvider hold this same provider.
    public final Provider<AppStateBase> featureFlagsConfigurationProvider;
    public final Provider<AppStateBase> featureFlagsConfiguration;
    public final Provider<AppStateBase> httpClientProvider;
    // The same ApiEndpoint provider as apiEndpointProvider, under another name.
    public final Provider<ApiEndpoint> analyticsTracker;
    // RegionConfig over the default brand and country, the region preferences and an empty list;
    // remotes take it as their RegionInfo, and the linkage, the product cache choice and the
    // Flutter config read its region, brand and locale.
    public final Provider<RegionInfo> connectivityProvider;
    // Built over the Application; iqDataManager, networkStateObserver and appConfigStore all reach
    // this one monitor.
    public final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;
    public final Provider<NetworkStatusMonitor> iqDataManager;
    // One PaymentDataManager for the process, whose local store is the process-wide PaymentLocal;
    // paymentDataManager is the same provider.
    public final Provider<PaymentDataManager> paymentDataManagerProvider;
    public final Provider<PaymentDataManager> paymentDataManager;
    // One CardRegistrationCallbacks for the process; cardRegistrationProvider, paymentCallback and
    // cardRegistrationCallbacks hold this same provider.
    public final Provider<CardRegistrationCallbacks> paymentCallbackProvider;
    public final Provider<DataErrorObserver> dataErrorObserverProvider;
    // Chosen once, at the first get(): an AppsFlyerTracker when the configuration has analytics
    // enabled, otherwise a NoOpTracker, and that choice is kept for the rest of the process.
    public final Provider<AnalyticsTracker> appsFlyerManagerProvider;
    // AnalyticsTracker2 over Firebase Analytics; firebaseAnalyticsManager and
    // analyticsManagerProvider are the same provider.
    public final Provider<AnalyticsTracker2> firebaseAnalyticsManagerProvider;
    public final Provider<AnalyticsTracker2> firebaseAnalyticsManager;
    public final Provider<AnalyticsTracker2> analyticsManagerProvider;
    // Built over the Application, the account preferences and the region preferences.
    public final Provider<ConsentManager> consentManager;
    // Writes and removes the web views' cookies through the platform CookieManager;
    // clearLocalData, the account linkage, the login presenter and the data cleaners use it.
    public final Provider<CookieWriter> cookieWriterProvider;
    public final Provider<StoreSelectionRepository> storeSelectionLocal;
    // The store URL, the update instruction text and the FirebaseRemoteConfig instance that
    // remoteConfigSourceProvider maps into AppConfig.
    public final Provider<RemoteConfigDefaults> remoteConfigRemoteProvider;
    // A DeviceMessageRepository over MessageApi; the message repository and the notification use
    // case take it.
    public final Provider<MessageRemote> searchHistoryRepositoryProvider;
    // Holds authStateSourceProvider itself, cast raw, so both names give the same
    // AccountRepository.
    public final Provider<AccountManager> accountManagerProvider;
    /** The device sign-on (AccountRepository, LoginScreenProvider mode 0), one per process. */
    public final Provider<AccountRepository> authStateSourceProvider;
    /** The ObjectBox store, preferences and Gson that the local data sources are built from. */
    final Provider<LocalFactory> localFactoryProvider;
    // The LanleRio chat data over its remote and the default preferences file, mapped by
    // LanleRioMapperProvider's holder; createIqChatRepository reads it.
    public final Provider<LanleRioDataSource<LanleRioBusinessModel>> commonPreferencesDataManager;
    // Search history over the ObjectBox SearchHistory box, mapped by ProductSearchMapper(2); the
    // Flutter data source and HomePresenter2 read it.
    public final Provider<SearchHistoryRepository<QueryHistoryItem>> productHistoryRepositoryProvider;
    // Store areas and details over the store API and the ObjectBox store cache; the store
    // selection presenter and the store use case take it.
    public final Provider<store.StoreRepository<StoreAreaBusinessModel, StoreDetail2>> storeDataManagerProvider;
    // The product repository, built once; its local cache kind is fixed by the region read at the
    // first get().
    public final Provider<ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> productDataManagerProvider;
    public final Provider<CardRegistrationCallbacks> cardRegistrationProvider;
    /** The data of the Flutter screens (AccountSettingsPresenter), one per process. */
    public final Provider<FlutterDataSource> flutterDataSourceProvider;
    /**
     * The order status of the member's orders: the orders API and the ObjectBox cache. A new one on
     * every get(), since each order status presenter lists every page that its repository publishes.
     */
    public final Provider<DevicesRepository> ordersProvider;
    /** The product and store searches (StoreSearchRepositoryImpl). */
    public final Provider<app.product2.ProductApi<ProductListBusinessModel, app.storesearch.SearchStoreBusinessModel,
            app.storesearch.SearchRecommendedStoresBusinessModel, app.store3.StoreListBusinessModel>> productApiProvider;
    /** The favourites kept on the device, shared by the Flutter data and the home presenter. */
    public final Provider<FavoriteRepository> favoriteRepositoryProvider;
    /** The push messages and news, shared by the Flutter data and the home presenter. */
    public final Provider<MessageRepository> messageRepositoryProvider;
    /** The CMS content of the home screens (HomeCmsRepository). */
    public final Provider<app.cms.home.HomeDataSource<app.catalogue.content.CmsBusinessModelMap, app.member.TickerBusinessModel,
            cms.CmsBlock, app.member.MemberBannerBusinessModel>> homeDataSourceProvider;
    /** The style images of the home screen (StylesRepository). */
    public final Provider<app.product.StyleDataSource<app.product.model.ProductStyleBookBusinessModel,
            app.product.model.ProductStyleHintBusinessModel, app.product.model.HomeStylingListBusinessModel>> styleDataSourceProvider;
    /** The app's mapping table, fetched again on the home screen's retry. */
    public final Provider<mapping.MappingDataManager<app.oblanex.MappingEntry>> mappingDataManagerProvider;
    /** The device's consents and push delivery segments on the message backend. */
    public final Provider<notification.NotificationSettingsDataManager<notifications.NotificationSettingsBusinessModel,
            com.quamenix.data.setting.entity.DeviceConsentSettings>> notificationSettingsDataManagerProvider;
    /** The home screen's presenter (the only HomeView), one per process. */
    public final Provider<app.home2.HomePresenter2> homePresenterProvider;
    // Built eagerly at the end of the constructor, not on demand; it keeps a supplier that builds
    // a new notification use case each time it is called.
    public final FcmWorker.FcmWorkerFactory fcmWorkerCreator;
    /** The notification use case of the messaging service (FcmServiceMembersInjector): a new one on every get(). */
    public final Provider<notification.NotificationUseCase> notificationManager = () -> initNotificationSettings(this);
    /** The endpoint and the network state under the names the message box's injector reads. */
    public final Provider<ApiEndpoint> endpoint = () -> getEndpoint();
    // Calls getNetworkStatusMonitor() at each get(); reading networkStatusMonitorProvider in the
    // initializer itself would find it unassigned, since initializers run before the constructor
    // body.
    public final Provider<NetworkStatusMonitor> networkStateObserver = () -> getNetworkStatusMonitor();
    /** The network monitor, under the name TorraNoActionMenuMembersInjector reads. */
    public final Provider<NetworkStatusMonitor> appConfigStore = () -> getNetworkStatusMonitor();

    /**
     * Activity and service injector factories, one per class of the activity map. Only the
     * activities that are in the build have one yet.
     */
    public final Provider<AndroidInjector.Factory<?>> remoteConfigFactory;
    /** The country switcher's injector factory (CountrySwitcherFlutterActivity). */
    public final Provider<AndroidInjector.Factory<?>> countrySwitcherFactory;
    /** The consent banner screen's injector factory (OneTrustFlutterActivity). */
    public final Provider<AndroidInjector.Factory<?>> oneTrustFactory;
    /** This component, as the injector factory providers read it (one declaration: G8 and H8 use it). */
    public final AppComponent self = this;
    /** The onboarding's injector factory (OnboardingFlutterActivity). */
    public final Provider<AndroidInjector.Factory<?>> onboardingFlutterFactory = () -> new OnboardingFlutterInjectorFactory(this);
    /** The in-memory linkage store that the pay linkage and the local clear of logout share, one per process. */
    public final Provider<LinkageLocalStore> linkageLocalStoreProvider = DoubleCheck.provider(LinkageLocalStore::new);
    /** The account and pay linkage, one per process: its linkage streams and store are shared by all callers. */
    public final Provider<PaymentGateway> accountLinkageProvider = DoubleCheck.provider(this::buildAccountLinkage);
    /** The system's connectivity service, which the settings screens' injectors look up. */
    public final Provider<android.net.ConnectivityManager> connectivityManager = () -> (android.net.ConnectivityManager)
            self.applicationProvider.get().getSystemService(Context.CONNECTIVITY_SERVICE);

    // Only wires providers: apart from fcmWorkerCreator at the end, nothing here calls get(). Each
    // lambda runs only at its first get(), by which time every field it reads has been assigned.
    public AppComponent(Application application) {
        // InstanceFactory returns the given Application on every get().
        this.applicationProvider = InstanceFactory.create(application);
        this.defaultSharedPreferencesProvider = DoubleCheck.provider(() -> {
            Application app = applicationProvider.get();
            return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        });
        this.legacySharedPreferencesProvider = DoubleCheck.provider(
                () -> applicationProvider.get().getSharedPreferences("uqapp", Context.MODE_PRIVATE));
        this.regionPreferencesProvider = DoubleCheck.provider(() -> {
            // On a fresh install, with no region stored yet, the default country code is written
            // before these preferences are handed out (AppServiceProvider index 24).
            DefaultRegionPreferences preferences = new DefaultRegionPreferences(
                    applicationProvider.get().getSharedPreferences("region_data", Context.MODE_PRIVATE));
            // Only a missing region triggers the write; any stored value is left as it is, so the
            // default is written at most once unless the value is removed later.
            if (preferences.get() == null) {
                preferences.setRegion(CountryCode.Companion.getDEFAULT().getCode());
            }
            return preferences;
        });
        this.regionPreferences = regionPreferencesProvider;
        this.endpointProvider = regionPreferencesProvider;
        // EnvironmentPrefs over the "environment_data" file.
        this.environmentPreferencesProvider = DoubleCheck.provider((Provider) new AppServiceProvider(applicationProvider, 19));
        // The account preferences over the "account_data" file (app.payment2.ServiceFactory 19).
        this.accountPreferencesProvider = DoubleCheck.provider(() -> new SharedAccountPreferences(
                applicationProvider.get().getSharedPreferences("account_data", Context.MODE_PRIVATE),
                regionPreferencesProvider.get(), false));
        this.deviceInfoRepositoryProvider = accountPreferencesProvider;
        this.sessionManager = accountPreferencesProvider;
        // Reads both the default and the legacy files, each built first through its own provider.
        this.commonPreferencesProvider = DoubleCheck.provider(
                () -> new AppPreferences(defaultSharedPreferencesProvider.get(), legacySharedPreferencesProvider.get()));
        this.notificationPreferencesProvider = DoubleCheck.provider(
                () -> new CommonPreferencesRepositoryImpl(commonPreferencesProvider.get()));
        this.startupHelper = notificationPreferencesProvider;
        this.sessionHolder = DoubleCheck.provider(() -> new RxAccountPreferences(accountPreferencesProvider.get()));
        this.abTestPreferencesProvider = DoubleCheck.provider(() -> new AbTestPreferences(
                applicationProvider.get().getSharedPreferences("ABTestSharedPreferences", Context.MODE_PRIVATE)));
        this.abTestPreferences = abTestPreferencesProvider;
        // The configuration of the brand and the stored region.
        this.featureFlagsConfigurationProvider = DoubleCheck.provider(() -> featureFlagsConfiguration(
                regionPreferencesProvider.get(), environmentPreferencesProvider.get()));
        this.featureFlagsConfiguration = featureFlagsConfigurationProvider;
        this.httpClientProvider = featureFlagsConfigurationProvider;
        this.apiEndpointProvider = DoubleCheck.provider(() -> new ApiEndpoint.Production(
                BrandCode.DEFAULT.getCode(), regionPreferencesProvider.get(), CountryCode.Companion.getDEFAULT().getCode()));
        this.analyticsTracker = apiEndpointProvider;
        this.connectivityProvider = DoubleCheck.provider(() -> new RegionConfig(
                BrandCode.DEFAULT.getCode(), CountryCode.Companion.getDEFAULT().getCode(), regionPreferencesProvider.get(),
                Collections.<String>emptyList()));
        this.networkStatusMonitorProvider = DoubleCheck.provider(() -> new NetworkStatusMonitor(applicationProvider.get()));
        this.iqDataManager = networkStatusMonitorProvider;
        // A default Gson with no custom adapters.
        this.gsonProvider = DoubleCheck.provider(Gson::new);
        this.errorMapperProvider = DoubleCheck.provider(() -> new ErrorMapper(gsonProvider.get()));
        // AppComponent.this names authStateSourceProvider, a final field assigned further down;
        // the language rejects its simple name in a lambda before that assignment, and the lambda
        // itself runs only at the first get(), once the field is set.
        this.paymentDataManagerProvider = DoubleCheck.provider(() -> {
            // PaymentLocal.instance is shared across the process (AppServiceProvider index 26).
            PaymentLocal paymentLocal = PaymentLocal.Companion.getInstance();
            // A PaymentLocal is made only when no process-wide one exists: it is published with
            // setInstance and then given the payment preferences file; an instance set elsewhere
            // is used with the preferences it already has.
            if (paymentLocal == null) {
                paymentLocal = new PaymentLocal();
                PaymentLocal.Companion.setInstance(paymentLocal);
                paymentLocal.setPreferences(applicationProvider.get().getSharedPreferences("uqpay", Context.MODE_PRIVATE));
            }
            // The manager gets an account remote and a bank remote, both Retrofit services on the
            // app URL; the bank one schedules on RxJava's io scheduler directly.
            PaymentDataManager manager = new PaymentDataManager(paymentLocal);
            manager.setAccountRepository(new AccountRemoteDataSource(createService(AccountRemoteDataSource.AccountApi.class),
                    connectivityProvider.get(), errorMapperProvider.get()));
            manager.setBankRepository(new app.payment.data.BankRepository(createService(app.payment.data.BankRepository.BankApi.class),
                    connectivityProvider.get(), io.reactivex.rxjava3.schedulers.Schedulers.io()));
            // The pay card's code is the member id that the device sign-on stored, read again after each sign-on.
            AppComponent.this.authStateSourceProvider.get().getReadySubject()
                    .subscribe(ready -> manager.getMemberIdSubject().onNext(accountPreferencesProvider.get().getMemberId()));
            return manager;
        });
        this.paymentDataManager = paymentDataManagerProvider;
        this.paymentCallbackProvider = DoubleCheck.provider(CardRegistrationCallbacks::new);
        this.cardRegistrationProvider = paymentCallbackProvider;
        this.paymentCallback = paymentCallbackProvider;
        this.cardRegistrationCallbacks = paymentCallbackProvider;
        this.dataErrorObserverProvider = DoubleCheck.provider(DataErrorObserver::new);
        this.appsFlyerManagerProvider = DoubleCheck.provider(() -> featureFlagsConfigurationProvider.get().isAnalyticsEnabled()
                ? new AppsFlyerTracker(applicationProvider.get())
                : new NoOpTracker());
        this.stringResourcesProvider = DoubleCheck.provider(() -> new ResourceStringProvider(applicationProvider.get()));
        // The locale store over the region preferences; the analytics tracker, the withdrawal use
        // case and the region settings take it.
        this.localeStoreProvider = DoubleCheck.provider(() -> new LocaleStoreImpl(regionPreferencesProvider.get()));
        // String.valueOf turns a null versionName into the text "null" instead of failing.
        this.userAgentProvider = DoubleCheck.provider(() -> new UserAgentProvider(BrandCode.DEFAULT.getCode(),
                regionPreferencesProvider.get(), String.valueOf(packageInfo().versionName), applicationProvider.get().getPackageName(),
                CountryCode.Companion.getDEFAULT().getCode()));
        // createCardLinkage(this) runs at the tracker's first get(), so the config it passes holds
        // the region, basket id and member id stored at that moment.
        this.firebaseAnalyticsManagerProvider = DoubleCheck.provider(() -> new AnalyticsTracker2(
                FirebaseAnalytics.getInstance(applicationProvider.get()), accountPreferencesProvider.get(),
                featureFlagsConfigurationProvider.get(), localeStoreProvider.get(), createCardLinkage(this)));
        this.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider;
        this.analyticsManagerProvider = firebaseAnalyticsManagerProvider;
        this.consentManager = DoubleCheck.provider(() -> new ConsentManager(
                applicationProvider.get(), accountPreferencesProvider.get(), regionPreferencesProvider.get()));
        // The platform CookieManager singleton plus the region and environment preferences.
        this.cookieWriterProvider = DoubleCheck.provider(() -> new CookieWriterImpl(
                CookieManager.getInstance(), regionPreferencesProvider.get(), environmentPreferencesProvider.get()));
        // StoreSelectionRepository reads the app's default preferences file.
        this.storeSelectionLocal = DoubleCheck.provider(() -> new StoreSelectionRepository(defaultSharedPreferencesProvider.get()));
        // Builds the defaults from string resources, namely the store URL formatted with the
        // package name and the update instruction text, plus the FirebaseRemoteConfig taken from
        // RemoteConfigFactory's holder and cast.
        this.remoteConfigRemoteProvider = DoubleCheck.provider(() -> {
            StringResources resources = stringResourcesProvider.get();
            return new RemoteConfigDefaults(
                    resources.format(R.string.playstore_default_url, applicationProvider.get().getPackageName()),
                    resources.getString(R.string.text_app_update_instruction01),
                    (FirebaseRemoteConfig) RemoteConfigFactory.InstanceHolder.instance.get());
        });
        // A RemoteConfigSourceImpl over those defaults, with a new RemoteConfigMapper turning the
        // values into AppConfig.
        this.remoteConfigSourceProvider = DoubleCheck.provider(() -> new RemoteConfigSourceImpl<AppConfig>(
                remoteConfigRemoteProvider.get(), new app.startup.RemoteConfigMapper()));
        // Built over the Application and the region preferences; startUseCase passes it on.
        this.regionAppContextProvider = DoubleCheck.provider(() -> new RegionAppContext(
                applicationProvider.get(), regionPreferencesProvider.get()));
        // The raw cast lets the holder's provider go through DoubleCheck, which keeps the first
        // instance it returns.
        this.retrofitInstanceCacheProvider = DoubleCheck.provider((Provider) HttpClientFactory.InstanceHolder.instance);
        this.okHttpClientProvider = DoubleCheck.provider(() -> {
            // The client of app.injection.ModuleProvider factory 5: no redirects, HTTP/1.1 only,
            // the 300 MiB cache in the cache directory, and the interceptor that gives responses
            // without a max-age one hour of caching.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.followRedirects(false);
            builder.followSslRedirects(false);
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            // 314572800 = 300 × 1024 × 1024 bytes.
            builder.cache(new Cache(applicationProvider.get().getCacheDir(), 314572800L));
            builder.addNetworkInterceptor(new ResponseInterceptor(0));
            return builder.build();
        });
        // ApiWrapperFactory gets a lambda, so the UriApi service is created only when the wrapper
        // calls it; the result is cast to UriRemoteSource.
        this.uriFetcherProvider = DoubleCheck.provider(() -> new UriFetcherImpl((UriRemoteSource)
                new ApiWrapperFactory(() -> createService(UriRemoteSource.UriApi.class)).get()));
        // MessageApi over the shared client, with RegionConfig and ErrorMapper.
        this.searchHistoryRepositoryProvider = DoubleCheck.provider(() -> new DeviceMessageRepository(
                createService(DeviceMessageRepository.MessageApi.class), connectivityProvider.get(), errorMapperProvider.get()));
        // One LocalFactory for the process over the Application and the shared Gson; every
        // ObjectBox box below comes from its getBoxStore().
        this.localFactoryProvider = DoubleCheck.provider(() -> new LocalFactory(applicationProvider.get(), gsonProvider.get()));
        // The device sign-on over POST/PUT devices/auth. The older account store that it reads
        // once to carry a device hash over is the legacy "uqapp" file, with flat keys.
        this.authStateSourceProvider = DoubleCheck.provider(() -> {
            // Two account stores reach the sign-on: a new SharedAccountPreferences over the legacy
            // file and the account preferences singleton, in that order.
            Application app = applicationProvider.get();
            SessionStore regionPreferences = regionPreferencesProvider.get();
            // Its device id comes from DeviceIdGenerator over the Application, the account
            // preferences and the Android id; its language code is resolved from the region
            // preferences at this first get().
            return new AccountRepository(
                    new DeviceAuthApiRepository(createService(DeviceAuthApiRepository.DeviceAuthApi.class),
                            connectivityProvider.get(), errorMapperProvider.get()),
                    new SharedAccountPreferences(legacySharedPreferencesProvider.get(), regionPreferences, false),
                    accountPreferencesProvider.get(),
                    new DeviceIdGenerator(app, accountPreferencesProvider.get(), new AndroidIdProvider2(app),
                            BrandCode.DEFAULT.getBrand()),
                    new BuildDeviceNameProvider(),
                    commonPreferencesProvider.get(),
                    new BrandSettings(BrandCode.DEFAULT.getBrand(), regionPreferences),
                    CatalogueExtensionsKtKt.resolveLanguage(regionPreferences).getCode(),
                    new ObjectBoxSearchHistoryDataSource(localFactoryProvider.get().getBoxStore().boxFor(SearchHistory.class)));
        });
        // The account manager that App and the injected screens keep is the device sign-on.
        this.accountManagerProvider = (Provider) authStateSourceProvider;
        // The IQ chat data over its Retrofit API; its local counters live in the default file.
        this.commonPreferencesDataManager = DoubleCheck.provider(() -> new LanleRioRepository<LanleRioBusinessModel>(
                new PreferencesWrapper(defaultSharedPreferencesProvider.get()),
                new LanleRioRemote(createService(LanleRioRemote.LanleRioApi.class), connectivityProvider.get(),
                        errorMapperProvider.get()),
                (Converter) LanleRioMapperProvider.Holder.INSTANCE.get()));
        // Search history over its own ObjectBoxSearchHistoryDataSource on the SearchHistory box;
        // the sign-on and the data cleaners each build another over the same box type.
        this.productHistoryRepositoryProvider = DoubleCheck.provider(() -> new SearchHistoryRepositoryImpl<QueryHistoryItem>(
                new ObjectBoxSearchHistoryDataSource(localFactoryProvider.get().getBoxStore().boxFor(SearchHistory.class)),
                (Converter) new ProductSearchMapper(2)));
        // Two separate GsonSerializer instances for Store, both over LocalFactory's JSON mapper,
        // fill StoreLocalBox's two serializer parameters.
        this.storeDataManagerProvider = DoubleCheck.provider(() -> {
            LocalFactory localFactory = localFactoryProvider.get();
            return new store.StoreRepositoryImpl<StoreAreaBusinessModel, StoreDetail2>(
                    new StoreRemoteDataSourceImpl(createService(StoreRemoteDataSourceImpl.StoreApi.class), connectivityProvider.get()),
                    new StoreLocalBox(localFactory.getBoxStore().boxFor(StoreCache.class),
                            new GsonSerializer<>(Store.class, localFactory.getJsonMapper()),
                            new GsonSerializer<>(Store.class, localFactory.getJsonMapper())),
                    (Converter) new StoreResponseMapper(StoreResponseMapper.STORESEARCHDATA),
                    new StoreEntityMapper());
        });
        // The products: the local cache (with SKUs only for the "jp" and "us" regions, as
        // DependencyProvider 18 decides), the product remote, and the mappers of each model.
        this.productDataManagerProvider = DoubleCheck.provider(() -> {
            // The region is read from RegionConfig once, at the first get(); since this is a
            // singleton, the cache kind stays as chosen even if the region preferences change
            // later.
            LocalFactory localFactory = localFactoryProvider.get();
            RegionInfo regionInfo = connectivityProvider.get();
            String region = regionInfo.getRegion();
            ProductCacheDao productLocal = productLocal(localFactory, region);
            // Besides the remotes and mappers it takes the default preferences file, the app
            // preferences, the account preferences, the sign-on and a taxonomy reader over
            // taxonomy_tree.json in the files directory.
            return new ProductRepositoryImpl<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel,
                    TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel,
                    ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>(
                    productLocal,
                    new StyleBookRemote(createService(app.product.ProductApi.class), regionInfo, errorMapperProvider.get()),
                    new PreferencesWrapper(defaultSharedPreferencesProvider.get()),
                    storeSelectionLocal.get(),
                    (Converter) new ResponseConverter(5),
                    (Converter) new ProductMaterialMapper(),
                    (Converter) new StoreListProductMapper(),
                    (Converter) new ProductSearchMapper(1),
                    (Converter) new ProductSearchMapper(0),
                    (Converter) new TaxonomyParameterMapper(),
                    (Converter) new ResponseConverter(6),
                    (Converter) new ResponseConverter(4),
                    (Converter) new ResponseConverter(7),
                    (Converter) new ResponseConverter(8),
                    (Converter) new ResponseConverter(9),
                    (Converter) new ResponseConverter(12),
                    (Converter) new ProductDetailMapper(),
                    (Converter) new ResponseConverter(3),
                    (Converter) new ResponseConverter(1),
                    new TaxonomyReaderLocalImpl(new File(applicationProvider.get().getFilesDir(), "taxonomy_tree.json"),
                            gsonProvider.get()),
                    defaultSharedPreferencesProvider.get(),
                    commonPreferencesProvider.get(),
                    accountPreferencesProvider.get(),
                    authStateSourceProvider.get());
        });
        // Each get() builds a new remote, a new local source over the OrderStatusCache box and new
        // mappers, while the client, region, errors and sign-on are shared singletons;
        // initNotificationSettings hands over this provider itself rather than an instance.
        this.ordersProvider = () -> new DevicesRepository(
                new OrderRemoteDataSource(createService(OrderRemoteDataSource.OrderApi.class), connectivityProvider.get(),
                        errorMapperProvider.get()),
                new LocalDevicesSource(localFactoryProvider.get().getBoxStore().boxFor(OrderStatusCache.class)),
                authStateSourceProvider.get(), new OrderStatusMapper(), new OrderDetailMapper());
        // createFlutterDataSource pulls the account, payment, message, favourite, order and
        // preference sources, so this provider's first get() builds all that are not yet built.
        this.flutterDataSourceProvider = DoubleCheck.provider(() -> createFlutterDataSource(this));
        // The product and store searches: the product remote, the store search remote, the local
        // product cache (chosen by region as for the products above) and store areas, the saved
        // store selection, and the mappers of each result.
        this.productApiProvider = DoubleCheck.provider(() -> {
            // productLocal builds a second ProductCacheDao here, separate from the products
            // repository's, over the same LocalFactory.
            LocalFactory localFactory = localFactoryProvider.get();
            RegionInfo regionInfo = connectivityProvider.get();
            String region = regionInfo.getRegion();
            ProductCacheDao productLocal = productLocal(localFactory, region);
            return new app.product2.StoreSearchRepositoryImpl<ProductListBusinessModel, app.storesearch.SearchStoreBusinessModel,
                    app.storesearch.SearchRecommendedStoresBusinessModel, app.store3.StoreListBusinessModel>(
                    new StyleBookRemote(createService(app.product.ProductApi.class), regionInfo, errorMapperProvider.get()),
                    new app.product2.ProductApiClient(createService(app.product2.ProductApiClient.ProductApi.class), regionInfo,
                            errorMapperProvider.get()),
                    productLocal,
                    new StoreLocalBox(localFactory.getBoxStore().boxFor(StoreCache.class),
                            new GsonSerializer<>(Store.class, localFactory.getJsonMapper()),
                            new GsonSerializer<>(Store.class, localFactory.getJsonMapper())),
                    storeSelectionLocal.get(),
                    (Converter) app.di.ProductSearchResultMapperProvider.Holder.INSTANCE.get(),
                    (Converter) new app.productfilter.StoreSearchResponseMapper(1),
                    (Converter) new app.productfilter.StoreSearchResponseMapper(0),
                    (Converter) new StoreResponseMapper(StoreResponseMapper.STOREKEYWORD),
                    (Converter) new StoreResponseMapper(2),
                    authStateSourceProvider.get(),
                    (Converter) new app.productfilter.ProductRankingMapper());
        });
        // The messages and news: the message remote, the message and news files, and the
        // push preferences.
        this.messageRepositoryProvider = DoubleCheck.provider(() -> {
            // Four JSON files in the files directory back the local message and news stores, read
            // and written with LocalFactory's JSON mapper.
            File filesDir = applicationProvider.get().getFilesDir();
            LocalFactory localFactory = localFactoryProvider.get();
            return new MessageRepository((Converter) new MessageEntityMapper(),
                    new BuildDeviceNameProvider(), authStateSourceProvider.get(),
                    new MessageLocalStore(new File(filesDir, "message.json"), new File(filesDir, "messageId.json"),
                            localFactory.getJsonMapper()),
                    searchHistoryRepositoryProvider.get(),
                    new NewsIdStore(new File(filesDir, "news.json"), new File(filesDir, "newsId.json"),
                            localFactory.getJsonMapper()),
                    notificationPreferencesProvider.get());
        });
        // The favourites: the "favorite_all" preferences, detailed from the product cache.
        this.favoriteRepositoryProvider = DoubleCheck.provider(() -> new FavoriteRepository(
                new FavoriteStore(new FavoritePreferences(applicationProvider.get()
                        .getSharedPreferences("favorite_all", Context.MODE_PRIVATE))),
                new FavoriteProductsMapper(new CachedFavoriteItemLookup(
                        localFactoryProvider.get().getBoxStore().boxFor(ProductCache.class))),
                new FavoritesResultMapper(1)));
        // The home CMS: its file, the CMS remote and the mappers of the pages, the category
        // pages, the ticker and the membership banner (as wiring.ProviderFactory type 1 builds it).
        this.homeDataSourceProvider = DoubleCheck.provider(() -> new app.cms.home.HomeCmsRepository<app.catalogue.content.CmsBusinessModelMap, app.member.TickerBusinessModel,
                cms.CmsBlock, app.member.MemberBannerBusinessModel>(
                new app.cms.home.HomeFileStorage(new File(applicationProvider.get().getFilesDir(), "home.json"),
                        gsonProvider.get()),
                new app.cms.home.CmsRemoteClient(createService(app.cms.home.CmsRemoteClient.CmsApi.class),
                        connectivityProvider.get(), errorMapperProvider.get()),
                (Converter) new app.cms.mapper.CmsMapper(apiEndpointProvider.get(), connectivityProvider.get()),
                (Converter) new catalogue.gender.CategoryMapper(),
                (Converter) new app.home4.EntityMapper(1),
                (Converter) new app.home4.MembershipBannerMapper(),
                defaultSharedPreferencesProvider.get(),
                false));
        // Two Retrofit services feed StyleBookRemote here (StyleBookRemote.Api and the product
        // API), plus the collection remote and three mappers.
        this.styleDataSourceProvider = DoubleCheck.provider(() -> new app.product.StylesRepository<app.product.model.ProductStyleBookBusinessModel,
                app.product.model.ProductStyleHintBusinessModel, app.product.model.HomeStylingListBusinessModel>(
                new StyleBookRemote(createService(StyleBookRemote.Api.class), createService(app.product.ProductApi.class), connectivityProvider.get(),
                        errorMapperProvider.get()),
                new app.collection.CollectionRemote(createService(app.collection.CollectionRemote.SessionApiInterface.class),
                        connectivityProvider.get(), errorMapperProvider.get()),
                (Converter) new ResponseConverter(10),
                (Converter) new ResponseConverter(11),
                (Converter) new app.home.HomeStylingMapper()));
        // The mapping repository over the mapping remote and mapping.json in the files directory,
        // read with the shared Gson.
        this.mappingDataManagerProvider = DoubleCheck.provider(() -> new mapping.MappingRepository(
                new mapping.MappingRemote(createService(mapping.MappingRemote.MappingApi.class), connectivityProvider.get(),
                        errorMapperProvider.get()),
                new File(applicationProvider.get().getFilesDir(), "mapping.json"),
                gsonProvider.get()));
        // The settings API, with RegionConfig, ErrorMapper and the sign-on.
        this.notificationSettingsDataManagerProvider = DoubleCheck.provider(() -> new notification.NotificationSettingsRepository(
                createService(notification.NotificationSettingsRepository.NotificationSettingsApi.class),
                connectivityProvider.get(), errorMapperProvider.get(), authStateSourceProvider.get()));
        // HomePresenter2 takes twenty collaborators; its first get() builds the product, search,
        // CMS, favourite, mapping, style, message and notification settings repositories that are
        // not yet built.
        this.homePresenterProvider = DoubleCheck.provider(() -> new app.home2.HomePresenter2(
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(), networkStatusMonitorProvider.get(),
                productApiProvider.get(), productDataManagerProvider.get(), productHistoryRepositoryProvider.get(),
                homeDataSourceProvider.get(), favoriteRepositoryProvider.get(), mappingDataManagerProvider.get(),
                notificationPreferencesProvider.get(), featureFlagsConfigurationProvider.get(), sessionHolder.get(),
                authStateSourceProvider.get(), styleDataSourceProvider.get(), accountPreferencesProvider.get(),
                cookieWriterProvider.get(), remoteConfigSourceProvider.get(), messageRepositoryProvider.get(),
                notificationSettingsDataManagerProvider.get(), regionPreferencesProvider.get()));
        // Its appsFlyerManagerProvider.get() builds the feature flag configuration during
        // construction, which may store the default environment and, through the region
        // preferences, the default region.
        this.fcmWorkerCreator = new FcmWorker.FcmWorkerFactory(() -> initNotificationSettings(this),
                appsFlyerManagerProvider.get(), accountPreferencesProvider.get(), commonPreferencesProvider.get());
        // A new HomeActivitySubcomponentFactory on every get();
        // homeActivityInjectorFactoryProvider forwards to this.
        this.remoteConfigFactory = () -> new HomeActivitySubcomponentFactory(this);
        // The raw casts let the two provider classes fill the AndroidInjector.Factory<?> provider
        // fields.
        this.countrySwitcherFactory = (Provider) new CountrySwitcherInjectorFactoryProvider(this);
        this.oneTrustFactory = (Provider) new OneTrustSubcomponentBuilderProvider(this);
    }

    /** The installed package's version, which the user agent and the start use case report. */
    private PackageInfo packageInfo() {
        // The package's own PackageInfo, read with no flags; a NameNotFoundException for the app's
        // own package is rethrown unchecked.
        Application app = applicationProvider.get();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Retrofit service of the app's REST backend, over the shared client and the app URL. */
    <T> T createService(Class<T> service) {
        // Each call asks the Retrofit cache for a Retrofit over the shared client and the app URL
        // and creates a new service proxy; the cache and the client are built on the first call.
        return retrofitInstanceCacheProvider.get()
                .getRetrofit(okHttpClientProvider.get(), apiEndpointProvider.get().getAppUrl())
                .create(service);
    }

    /** A new dispatching injector over the activity and service map on every call. */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // builderWithExpectedSize only presizes; buildOrThrow throws IllegalArgumentException if
        // any class is put twice.
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(1);
        builder.put(HomeActivity.class, remoteConfigFactory);
        // The pay onboarding and its SMS authentication (OnboardingActivity).
        builder.put(com.quamenix.uqpay.screens.onboarding.OnboardingActivity.class, onboardingFactory);
        // The d払い linkage (DPayRegistrationActivity).
        builder.put(com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity.class, dPayRegistrationFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity.class, countrySwitcherFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity.class, oneTrustFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity.class, basketFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity.class, maintenanceModeFactory);
        builder.put(com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity.class, withdrawnFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity.class, onboardingFlutterFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity.class, webViewFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity.class, pageCacheFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity.class, notificationFactory);
        // An inline lambda builds FcmServiceInjectorFactory, as fcmFactory does.
        builder.put(com.dorritor.ja.catalogue.notification.FcmService.class, () -> new FcmServiceInjectorFactory(this));
        builder.put(com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity.class, deepLinkActivityInjectorFactoryProvider);
        builder.put(com.quamenix.uqpay.screens.cardlist.CardListActivity.class, cardListFactory);
        builder.put(com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity.class, productSearchFactory);
        builder.put(com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity.class, cardRegistrationFactory);
        builder.put(com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity.class, bankRegistrationFactory);
        // The second map, keyed by class name, is empty, so injectors are looked up by class only.
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(),
                ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /** The activity injector that an activity hands to its fragments: the same map. */
    public DispatchingAndroidInjector<Object> activityInjector() {
        // Builds a new injector on each call through dispatchingAndroidInjector.
        return dispatchingAndroidInjector();
    }

    /**
     * Clears what the web sign-in left on the device for the member (LoginPresenterImpl's
     * clearLocalData): the web views' session cookies.
     */
    public void clearLocalData() {
        // Subscribes to the removal and returns at once, without waiting for it or observing its
        // result.
        cookieWriterProvider.get().removeCookies().subscribe();
    }

    // The endpoint singleton; the endpoint field's lambda calls this at each get().
    public ApiEndpoint getEndpoint() {
        return apiEndpointProvider.get();
    }

    public Provider<RegionInfo> getConnectivityProvider() {
        return connectivityProvider;
    }

    public Provider<AppStateBase> getHttpClientProvider() {
        return httpClientProvider;
    }

    // The monitor singleton; networkStateObserver and appConfigStore call this at each get().
    public NetworkStatusMonitor getNetworkStatusMonitor() {
        return networkStatusMonitorProvider.get();
    }

    public AnalyticsTracker2 getAnalyticsTracker2() {
        return firebaseAnalyticsManagerProvider.get();
    }

    /** A new start use case on every call. */
    public AppViewContract startUseCase() {
        // (int) keeps the low 32 bits of getLongVersionCode, which is the manifest versionCode
        // when versionCodeMajor is zero; the linkage and payment manager passed here are the
        // process singletons.
        return new StartupPresenter(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                networkStatusMonitorProvider.get(), (int) packageInfo().getLongVersionCode(), regionAppContextProvider.get(),
                authStateSourceProvider.get(), remoteConfigSourceProvider.get(), createAccountLinkage(),
                sessionHolder.get(), notificationPreferencesProvider.get(), commonPreferencesProvider.get(),
                paymentDataManagerProvider.get());
    }

    /** The account and pay linkage (accountLinkageProvider's one instance). */
    PaymentGateway createAccountLinkage() {
        return accountLinkageProvider.get();
    }

    /**
     * The account and pay linkage (UseCaseFactory cases 0 and 1), over the account API, the
     * in-memory linkage store, the member and linkage mappers and the sign-on.
     */
    PaymentGateway buildAccountLinkage() {
        // The region and brand are read from RegionConfig once, when accountLinkageProvider first
        // builds this.
        RegionInfo apiParameter = connectivityProvider.get();
        return new AccountLinkageRepositoryImpl(apiParameter.getRegion(), apiParameter.getBrand(),
                new AccountRemoteDataSource(createService(AccountRemoteDataSource.AccountApi.class), apiParameter,
                        errorMapperProvider.get()),
                linkageLocalStoreProvider.get(), (Converter) new EntityMapper(0), new AccountLinkageMapper(),
                cookieWriterProvider.get(), authStateSourceProvider.get(), errorMapperProvider.get(),
                accountPreferencesProvider.get(), regionPreferencesProvider.get());
    }

    /**
     * The configuration of the brand and the stored region, as app.di2.DependencyProvider 15
     * picks it. It first hands the environment preferences to EnvironmentSettings and stores the
     * default environment when none is stored yet.
     */
    static AppStateBase featureFlagsConfiguration(SessionStore regionPreferences, EnvironmentPreferences environmentPreferences) {
        EnvironmentSettings.INSTANCE.setPreferences(environmentPreferences);
        if (EnvironmentSettings.INSTANCE.getPreferences().get() == null) {
            EnvironmentSettings.INSTANCE.getPreferences().set(AppEnvironment.Default.getValue());
        }
        // The language comes from the stored region preferences as resolveLanguage maps them.
        CountryCode language = CatalogueExtensionsKtKt.resolveLanguage(regionPreferences);
        // Worked cases: DEFAULT brand UQ with JP gives StoreConfig.INSTANCE, with US
        // UsRegionConfig, with KR KrRegionConfig, with any other country a new OtherRegionConfig;
        // GU gives a new SecondBrandConfig whatever the country; any other brand allows only JP
        // and otherwise throws, naming the brand code and the region.
        switch (BrandCode.DEFAULT) {
            case UQ:
                if (language == CountryCode.JP) {
                    return StoreConfig.INSTANCE;
                } else if (language == CountryCode.US) {
                    return UsRegionConfig.INSTANCE;
                } else if (language == CountryCode.KR) {
                    return KrRegionConfig.INSTANCE;
                }
                return new OtherRegionConfig(regionPreferences);
            case GU:
                return new SecondBrandConfig(regionPreferences);
            default:
                if (language == CountryCode.JP) {
                    return DefaultBrandJpConfig.INSTANCE;
                }
                throw new UnsupportedOperationException("No definition found. brand: " + BrandCode.DEFAULT.getCode()
                        + " region: " + language);
        }
    }

    // Another name for startUseCase: a new StartupPresenter on each call.
    public AppViewContract createAppConfig() {
        return startUseCase();
    }

    /** The injector factories of the three blocking start screens (StateNavigator opens them). */
    @SuppressWarnings("unchecked")
    public final Provider<AndroidInjector.Factory<?>> basketFactory = (Provider) new ForceUpdateInjectorFactoryProvider(this);
    // MaintenanceModeActivity's factory, new per get(); maintenanceFactory, maintenanceInjector
    // and maintenanceModeActivityInjectorFactoryProvider all lead to it.
    public final Provider<AndroidInjector.Factory<?>> maintenanceModeFactory = () -> new MaintenanceInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> maintenanceFactory = maintenanceModeFactory;
    // WithdrawnActivity's factory; withdrawnInjector is the same provider object.
    public final Provider<AndroidInjector.Factory<?>> withdrawnFactory = () -> new WithdrawnActivityInjectorFactory(this);
    /** The payment methods' injector factory (CardListActivity). */
    public final Provider<AndroidInjector.Factory<?>> cardListFactory = () -> new CardListSubcomponentBuilder(this);
    /** The card and bank account registrations' injector factories (CardRegistrationActivity, BankRegistrationActivity). */
    public final Provider<AndroidInjector.Factory<?>> cardRegistrationFactory = () -> new CardRegistrationInjectorFactory(this);
    public final Provider<AndroidInjector.Factory<?>> bankRegistrationFactory = () -> new BankRegistrationInjectorFactory(this);
    /** The card registration callbacks under the name the payment injectors read. */
    public final Provider<CardRegistrationCallbacks> paymentCallback;
    /** The same callbacks under the name the withdrawal screen's injector reads. */
    public final Provider<CardRegistrationCallbacks> cardRegistrationCallbacks;
    public final Provider<AndroidInjector.Factory<?>> withdrawnInjector = withdrawnFactory;
    public final Provider<AndroidInjector.Factory<?>> maintenanceInjector = maintenanceModeFactory;
    /** The injector factories of the web screens (WebViewActivity, the web sign-in and sign-up). */
    public final Provider<AndroidInjector.Factory<?>> webViewFactory = () -> new WebViewInjectorFactory(this);
    /** The native product search's injector factory (ProductSearchActivity). */
    public final Provider<AndroidInjector.Factory<?>> productSearchFactory = () -> new ProductSearchInjectorFactory(this);
    /** The pay onboarding's injector factory (OnboardingActivity). */
    public final Provider<AndroidInjector.Factory<?>> onboardingFactory = () -> new OnboardingInjectorFactory(this);
    /** The d払い linkage's injector factory (DPayRegistrationActivity): docomo's token endpoint and where its pages are. */
    public final Provider<AndroidInjector.Factory<?>> dPayRegistrationFactory = () ->
            (AndroidInjector.Factory<com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity>) activity ->
                    target -> injectDPayRegistration(target);

    // Fills the activity's fields directly: the endpoint singleton, and PaymentSubjects over a
    // Retrofit built on a base URL of its own from the endpoint with the shared client, not on the
    // app URL.
    void injectDPayRegistration(com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity linkage) {
        linkage.apiEndpoint = apiEndpointProvider.get();
        linkage.paymentSubjects = new PaymentSubjects(retrofitInstanceCacheProvider.get()
                .getRetrofit(okHttpClientProvider.get(), apiEndpointProvider.get().getDocomoUrl())
                .create(DocomoRemoteDataSource.class));
    }
    // The web sign-in's factory, registered for NewWebLoginActivity.
    public final Provider<AndroidInjector.Factory<?>> pageCacheFactory = () -> new NewWebLoginSubcomponentFactory(this);
    // The account registration's factory, registered for AccountRegistrationActivity.
    public final Provider<AndroidInjector.Factory<?>> notificationFactory = () -> new AccountRegistrationSubcomponentFactory(this);
    /** FcmService's injector factory, under the name the activity components' maps read. */
    public final Provider<AndroidInjector.Factory<?>> fcmFactory = () -> new FcmServiceInjectorFactory(this);
    /** The country switcher's and the consent banner's factories, under the names the web screens' injectors use. */
    public final Provider<AndroidInjector.Factory<?>> countrySwitcherFlutterFactory = () -> self.countrySwitcherFactory.get();
    // Both forward through self at get() time, since the fields they read are assigned in the
    // constructor body, after these initializers run.
    public final Provider<AndroidInjector.Factory<?>> oneTrustFlutterFactory = () -> self.oneTrustFactory.get();
    /** The app's deep-link scheme (AppServiceProvider 28) and the web views' cache, for the web fragments' injectors. */
    public final Provider<String> deeplinkSchema = () -> (String) new AppServiceProvider(self.applicationProvider, 28).get();
    // One PendingCache per process, built at its first get().
    public final Provider<app.cache.PendingCache> pendingCache = DoubleCheck.provider(() -> new app.cache.PendingCache());
    /** This component and the activity injector factories, under the names DeepLinkActivityComponent's map reads. */
    public final AppComponent selfComponent = this;
    /** DeepLinkActivity's injector factory (DeepLinkActivityComponent per activity). */
    @SuppressWarnings("unchecked")
    public final Provider<AndroidInjector.Factory<?>> deepLinkActivityInjectorFactoryProvider = (Provider) new DeepLinkActivityInjectorFactoryProvider(this);
    // Each of these reads its target through self when called, which also covers the targets that
    // the constructor body assigns after these initializers run (remoteConfigFactory,
    // countrySwitcherFactory, oneTrustFactory).
    public final Provider<AndroidInjector.Factory<?>> homeActivityInjectorFactoryProvider = () -> self.remoteConfigFactory.get();
    public final Provider<AndroidInjector.Factory<?>> forceUpdateActivityInjectorFactoryProvider = () -> self.basketFactory.get();
    public final Provider<AndroidInjector.Factory<?>> withdrawnActivityInjectorFactoryProvider = () -> self.withdrawnFactory.get();
    public final Provider<AndroidInjector.Factory<?>> maintenanceModeActivityInjectorFactoryProvider = () -> self.maintenanceModeFactory.get();
    public final Provider<AndroidInjector.Factory<?>> onboardingFlutterActivityInjectorFactoryProvider = () -> self.onboardingFlutterFactory.get();
    public final Provider<AndroidInjector.Factory<?>> countrySwitcherFlutterActivityInjectorFactoryProvider = () -> self.countrySwitcherFactory.get();
    public final Provider<AndroidInjector.Factory<?>> oneTrustFlutterActivityInjectorFactoryProvider = () -> self.oneTrustFactory.get();
    /** The app preferences and the remote config reader, under the names the screen injectors use. */
    public final Provider<MutablePreferences> commonPreferences = () -> self.commonPreferencesProvider.get();
    // Reads remoteConfigRemoteProvider at each get(), so it gives the same singleton.
    public final Provider<RemoteConfigDefaults> remoteConfigRemote = () -> self.remoteConfigRemoteProvider.get();

    /** The store detail use case of the blocking screens (WithdrawnActivity's injector). */
    public static StoreRepository createStoreDetailUseCase(AppComponent component) {
        // Delegates to createBasketSummary, so it too returns a new StoreRepositoryImpl on each
        // call.
        return createBasketSummary(component);
    }

    // The getters below return the provider objects themselves, so callers share the DoubleCheck
    // singletons rather than new instances.
    public Provider<AndroidInjector.Factory<?>> getRemoteConfigFactory() {
        return remoteConfigFactory;
    }

    public Provider<AndroidInjector.Factory<?>> getBasketFactory() {
        return basketFactory;
    }

    public Provider<AndroidInjector.Factory<?>> getWithdrawnFactory() {
        return withdrawnFactory;
    }

    public Provider<AndroidInjector.Factory<?>> getMaintenanceFactory() {
        return maintenanceFactory;
    }

    public Provider<AndroidInjector.Factory<?>> getCountrySwitcherFactory() {
        return countrySwitcherFactory;
    }

    public Provider<AndroidInjector.Factory<?>> getOneTrustFactory() {
        return oneTrustFactory;
    }

    public Provider<MutablePreferences> getCommonPreferencesProvider() {
        return commonPreferencesProvider;
    }

    // endpointProvider is the region preferences provider.
    public Provider<SessionStore> getEndpointProvider() {
        return endpointProvider;
    }

    public Provider<PaymentDataManager> getPaymentDataManagerProvider() {
        return paymentDataManagerProvider;
    }

    public Provider<StoreSelectionRepository> getStoreSelectionLocalProvider() {
        return storeSelectionLocal;
    }

    public Provider<RemoteConfigDefaults> getRemoteConfigRemoteProvider() {
        return remoteConfigRemoteProvider;
    }

    public Provider<AbTestPreferences> getAbTestPreferencesProvider() {
        return abTestPreferencesProvider;
    }

    // Each map entry is a lambda that builds a new view model, with its use cases, whenever the
    // factory calls it; the singletons it reads stay shared.
    public static ViewModelFactory createViewModelFactory(AppComponent component) {
        ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(3);
        builder.put(HomeNavViewModel.class, () -> createHomeNavViewModel(component));
        // The helper classes put their own entries into the same builder; any class put twice
        // makes buildOrThrow throw.
        HomeScreenViewModels.putAll(builder, component);
        SearchScreenViewModels.putAll(builder, component);
        CatalogueScreensViewModels.putAll(builder, component);
        ReviewScreenViewModels.putAll(builder, component);
        ProductListScreenViewModels.putAll(builder, component);
        builder.put(FlutterSingleContainerViewModel.class, () -> createFlutterSingleContainerViewModel(component));
        builder.put(app.onboarding.NewOnboardingViewModel.class, () -> createNewOnboardingViewModel(component));
        builder.put(FlexibleUpdateViewModel.class, () -> createFlexibleUpdateViewModel(component));
        // The country switcher gets a new RegionSettingsImpl from createRegionSettings.
        builder.put(com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel.class,
                () -> new com.dorritor.ja.catalogue.screen.countryswitcher.CountrySwitcherViewModel(createRegionSettings(component)));
        // The affiliate use case takes the product search API singleton and the URI fetcher.
        builder.put(AffiliateViewModel.class, () -> new AffiliateViewModel(new AffiliateUseCaseImpl(
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(), component.networkStatusMonitorProvider.get(),
                component.notificationPreferencesProvider.get(), component.remoteConfigSourceProvider.get(),
                component.productApiProvider.get(), component.uriFetcherProvider.get())));
        // The migration source is set on the view model's repository after construction, over
        // RegionConfig, MigrationCardApi and the ErrorMapper.
        builder.put(app.payment2.CardListViewModel.class, () -> {
            app.payment2.CardListViewModel viewModel = new app.payment2.CardListViewModel(
                    component.createAccountLinkage(), component.paymentCallbackProvider.get(), component.paymentDataManagerProvider.get());
            viewModel.getRepository().setMigrationSource(new app.payment2.MigrationSource(new app.payment2.MigrationSource.Config(
                    component.connectivityProvider.get()), component.createService(app.payment2.MigrationCardApi.class), component.errorMapperProvider.get()));
            return viewModel;
        });
        // The card migration form (app.webview2.CreditCardMigrationFragment), as app.webview2.DependencyProvider 0 builds it.
        builder.put(app.webview2.CreditCardMigrationViewModel.class, () -> new app.webview2.CreditCardMigrationViewModel(createEndpointRequest(component),
                component.paymentDataManagerProvider.get(), IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread()));
        // The card and bank account registrations.
        builder.put(app.cardregistration.CardRegisterViewModel.class, () -> new app.cardregistration.CardRegisterViewModel(
                component.createAccountLinkage(), component.paymentCallbackProvider.get(), component.paymentDataManagerProvider.get()));
        builder.put(bankinput.BankSelectionViewModel.class, () -> new bankinput.BankSelectionViewModel(component.paymentDataManagerProvider.get()));
        builder.put(bankinput.BankInputViewModel.class, () -> new bankinput.BankInputViewModel(
                component.createAccountLinkage(), component.paymentCallbackProvider.get(), component.paymentDataManagerProvider.get()));
        // The pay settings tab and its withdrawal screen, and the payment methods' tabs.
        builder.put(app.payment2.PaymentViewModel.class, () -> new app.payment2.PaymentViewModel(
                component.createAccountLinkage(), component.paymentCallbackProvider.get(), component.paymentDataManagerProvider.get()));
        // Built with its no-argument constructor.
        builder.put(app.payment2.PaymentCardViewModel.class, app.payment2.PaymentCardViewModel::new);
        // The pay onboarding's pages and its SMS authentication.
        builder.put(onboarding.OnboardingViewModel.class, onboarding.OnboardingViewModel::new);
        builder.put(onboarding.OnboardingViewModel2.class, () -> new onboarding.OnboardingViewModel2(component.paymentDataManagerProvider.get()));
        builder.put(onboarding.SmsAuthViewModel.class, () -> new onboarding.SmsAuthViewModel(
                component.createAccountLinkage(), component.paymentCallbackProvider.get(), component.paymentDataManagerProvider.get()));
        builder.put(paycard.PayCardViewModel.class,
                () -> new paycard.PayCardViewModel(component.paymentDataManagerProvider.get()));
        // The update and maintenance view models are built the same way: a use case with the
        // version code cast to int, then preferences, configuration, and main and io schedulers in
        // that order.
        builder.put(app.update.ForceUpdateViewModel.class, () -> new app.update.ForceUpdateViewModel(
                new app.update.ForceUpdateUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                        (int) component.packageInfo().getLongVersionCode(), component.networkStatusMonitorProvider.get(),
                        component.authStateSourceProvider.get(), component.remoteConfigSourceProvider.get()),
                component.commonPreferencesProvider.get(), component.featureFlagsConfigurationProvider.get(),
                MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io()));
        builder.put(maintenance.MaintenanceViewModel.class, () -> new maintenance.MaintenanceViewModel(
                new maintenance.MaintenanceUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                        (int) component.packageInfo().getLongVersionCode(), component.networkStatusMonitorProvider.get(),
                        component.authStateSourceProvider.get(), component.remoteConfigSourceProvider.get()),
                component.commonPreferencesProvider.get(), component.featureFlagsConfigurationProvider.get(),
                MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io()));
        // The account and settings screens, and the cart badge of every global menu screen.
        builder.put(account.settings.WithdrawViewModel.class, () -> AccountScreensViewModels.createAccountMenuViewModel(component));
        builder.put(app.consent.WithdrawViewModel.class, () -> AccountScreensViewModels.createWithdrawalViewModel(component));
        builder.put(cart.CartViewModel.class, () -> AccountScreensViewModels.createCartViewModel(component));
        // Two fields are filled after construction: screenTracker gets the cookie writer and
        // eventLogger the endpoint, as for NewWebLoginViewModel below.
        builder.put(app.webauth.LoginWebViewModel.class, () -> {
            app.webauth.LoginWebViewModel viewModel = new app.webauth.LoginWebViewModel(createLoginPresenter(component),
                    createWebAccountUseCase(component), createIqChatRepository(component));
            viewModel.screenTracker = component.cookieWriterProvider.get();
            viewModel.eventLogger = component.apiEndpointProvider.get();
            return viewModel;
        });
        // Like LoginWebViewModel, plus the card callbacks, the payment manager and the account
        // preferences.
        builder.put(com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel.class, () -> {
            com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel viewModel =
                    new com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel(createLoginPresenter(component),
                    createWebAccountUseCase(component), createIqChatRepository(component), component.paymentCallbackProvider.get(),
                    component.paymentDataManagerProvider.get(), component.sessionHolder.get());
            viewModel.screenTracker = component.cookieWriterProvider.get();
            viewModel.eventLogger = component.apiEndpointProvider.get();
            return viewModel;
        });
        builder.put(app.webauth.FlagViewModel.class, () -> new app.webauth.FlagViewModel(new app.webauth.FlagUseCaseImpl(
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(), component.networkStatusMonitorProvider.get(),
                component.notificationPreferencesProvider.get())));
        // Takes only the schedulers and the network monitor.
        builder.put(app.usecase.UseCaseViewModel.class, () -> new app.usecase.UseCaseViewModel(new app.usecase.UseCaseImpl(
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(), component.networkStatusMonitorProvider.get())));
        // The push-notification prompt over the prompt state that the Flutter side reads too ("timestamp").
        builder.put(app.message2.PushNotificationViewModel.class, () -> new app.message2.PushNotificationViewModel(
                new ReviewPromptPreferences(component.applicationProvider.get().getSharedPreferences("timestamp", Context.MODE_PRIVATE),
                        () -> System.currentTimeMillis())));
        // The settings screens: the settings menu, the IQ chat setting and the shopping preferences.
        builder.put(app.viewmodel.AppSettingViewModel.class, () -> SettingsScreensViewModels.createAppSettingViewModel(component));
        builder.put(app.viewmodel.IqChatSettingViewModel.class, () -> SettingsScreensViewModels.createIqChatSettingViewModel(component));
        builder.put(app.preference.ShoppingPreferenceViewModel.class, () -> SettingsScreensViewModels.createShoppingPreferenceViewModel(component));
        builder.put(app.onboarding.NewOnBoardingViewModel.class, () -> SettingsScreensViewModels.createPreferenceChoicesViewModel(component));
        // The message box (app.message2.MessageListFragment) and its tabs.
        builder.put(messages.MessageListViewModel.class, () -> MessageScreensViewModels.createMessageListViewModel(component));
        builder.put(messages.MessageViewModel.class, () -> MessageScreensViewModels.createMessageViewModel(component));
        builder.put(app.home2.IqBubbleViewModel.class, () -> MessageScreensViewModels.createIqBubbleViewModel(component));
        builder.put(app.order.status.OrderStatusViewModel.class, () -> MessageScreensViewModels.createOrderStatusViewModel(component));
        // The store screens: store selection.
        StoreScreensViewModels.putAll(builder, component);
        // Wraps the finished, immutable map.
        return new ViewModelFactory(builder.buildOrThrow());
    }

    /**
     * The view model that wiring.ProviderFactory type 6 builds; its analytics tracker is the field
     * that HomeNavViewModel reads before it sends global menu events.
     */
    private static HomeNavViewModel createHomeNavViewModel(AppComponent component) {
        // HomePresenter2 and the Flutter data source are the process singletons; the IQ chat
        // repository is new per call.
        HomeNavViewModel viewModel = new HomeNavViewModel(component.stringResourcesProvider.get(),
                component.homePresenterProvider.get(), component.flutterDataSourceProvider.get(),
                createIqChatRepository(component), component.featureFlagsConfigurationProvider.get());
        // The tracker and the endpoint are not constructor arguments, so they are assigned to
        // fields here.
        viewModel.firebaseAnalyticsManager = component.firebaseAnalyticsManagerProvider.get();
        // The IQ chat's session cookie is set for this endpoint's web URL (trackPageLayout).
        viewModel.endpoint = component.apiEndpointProvider.get();
        return viewModel;
    }

    /**
     * The data that the Flutter screens read and write over the method channel: account, pay,
     * favourites (kept on the device, detailed from the product cache), search history, messages,
     * order status and preferences. Its files are those of app.di.AppServiceProvider and
     * app.di.MiscServiceProvider (message, news, favourites, review prompt timestamps).
     */
    static FlutterDataSource createFlutterDataSource(AppComponent component) {
        Application app = component.applicationProvider.get();
        LocalFactory localFactory = component.localFactoryProvider.get();
        RegionInfo apiParameter = component.connectivityProvider.get();
        AccountRepository devicesDataManager = component.authStateSourceProvider.get();
        // Getting the payment manager first makes its provider create and publish PaymentLocal's
        // process instance when none exists, which PaymentLocal.Companion.getInstance() reads
        // further down.
        PaymentDataManager paymentDataManager = component.paymentDataManagerProvider.get();
        MessageRepository messages = component.messageRepositoryProvider.get();
        FavoriteRepository favorites = component.favoriteRepositoryProvider.get();
        DevicesRepository orders = component.ordersProvider.get();
        // A Retrofit on the endpoint's separate payment base URL with the shared client, as
        // injectDPayRegistration also builds.
        PaymentSubjects docomo = new PaymentSubjects(component.retrofitInstanceCacheProvider.get()
                .getRetrofit(component.okHttpClientProvider.get(), component.apiEndpointProvider.get().getDocomoUrl())
                .create(DocomoRemoteDataSource.class));
        AccountSettingsPresenter presenter = new AccountSettingsPresenter(IoSchedulerFactory.io(),
                MainThreadSchedulerFactory.mainThread(), component.networkStatusMonitorProvider.get(),
                component.accountPreferencesProvider.get(), component.defaultSharedPreferencesProvider.get(),
                new ReviewPromptPreferences(app.getSharedPreferences("timestamp", Context.MODE_PRIVATE),
                        () -> System.currentTimeMillis()),
                component.commonPreferencesProvider.get(), component.abTestPreferencesProvider.get(),
                component.notificationPreferencesProvider.get(), component.sessionHolder.get(),
                component.remoteConfigSourceProvider.get(), component.cookieWriterProvider.get(), devicesDataManager,
                messages, component.appsFlyerManagerProvider.get(), favorites,
                component.productHistoryRepositoryProvider.get(), orders, component.createAccountLinkage(),
                component.regionPreferencesProvider.get(), PaymentLocal.Companion.getInstance(), new AppContextHolder(app),
                docomo, paymentDataManager);
        // The endpoint is set after construction, not passed in.
        presenter.setApiEndpoint(component.apiEndpointProvider.get());
        return presenter;
    }

    /**
     * The view model of the Flutter tabs (app.flutter2.FlutterSingleContainerFragment): the Flutter
     * data source and the use cases of account settings, member home, cart badge, store selection,
     * order status, withdrawal, notifications, start-up, web login and web account.
     */
    static FlutterSingleContainerViewModel createFlutterSingleContainerViewModel(AppComponent component) {
        // The schedulers, monitor, sign-on, account preferences and configuration are fetched once
        // and handed to several of the use cases below.
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        NetworkStatusMonitor network = component.networkStatusMonitorProvider.get();
        AccountRepository devicesDataManager = component.authStateSourceProvider.get();
        RemoteDataSource accountPreferences = component.sessionHolder.get();
        AppStateBase featureFlags = component.featureFlagsConfigurationProvider.get();
        // Most use cases here are new per call (account settings, home, cart, store selection,
        // order status, withdrawal, notification, start, login and web account); the Flutter data
        // source and HomePresenter2 are singletons.
        return new FlutterSingleContainerViewModel(component.flutterDataSourceProvider.get(),
                createAccountSettings(component),
                new app.home4.HomePresenter(io, main, network, devicesDataManager, new CouponUnreadsRepository<Integer>(
                        new CouponApi(component.createService(CouponApi.SpaApi.class), component.connectivityProvider.get(),
                                component.errorMapperProvider.get()),
                        new CouponUnreadCountMapper(), devicesDataManager),
                        component.homeDataSourceProvider.get(), component.notificationPreferencesProvider.get(),
                        accountPreferences, featureFlags),
                new CartPresenter(io, main, network, component.remoteConfigSourceProvider.get(), accountPreferences,
                        accountPreferences, (StoreBasketDataManager) new ModuleProvider(
                        new SpaApiParameterHandlerProvider(() -> component.createService(StoreBasketRemote.SpaApi.class),
                                component.connectivityProvider, component.errorMapperProvider),
                        component.authStateSourceProvider, () -> new ResponseConverter(0),
                        () -> new StoreBasketResultMapper(1), () -> new StoreBasketResultMapper(0), 4).get()),
                new SelectedStorePresenter(io, main, network, component.productApiProvider.get(),
                        component.storeDataManagerProvider.get(), featureFlags),
                new FilterStore(),
                new OrderStatusPresenter(component.ordersProvider.get(), component.createAccountLinkage(),
                        accountPreferences, io, main, network),
                component.homePresenterProvider.get(),
                new WithdrawUseCaseImpl(io, main, network, createWithdrawal(component), accountPreferences,
                        component.localeStoreProvider.get(), devicesDataManager),
                initNotificationSettings(component), component.accountPreferencesProvider.get(),
                component.notificationPreferencesProvider.get(), component.startUseCase(),
                new LoginPresenterImpl(io, main, network, component.createAccountLinkage(), accountPreferences,
                        component.favoriteRepositoryProvider.get(), component.cookieWriterProvider.get(),
                        new LoginUrlProvider(createEndpointRequest(component)), component.appsFlyerManagerProvider.get(),
                        component.remoteConfigSourceProvider.get(), component.notificationPreferencesProvider.get(),
                        component.paymentDataManagerProvider.get(), component, featureFlags, BrandCode.DEFAULT.getCode()),
                new WebAccountUseCaseImpl(io, main, network, component.accountPreferencesProvider.get(),
                        component.notificationPreferencesProvider.get(),
                        (DataProvider) new AppServiceProvider(component.localFactoryProvider, 3).get()),
                main, io);
    }

    /**
     * The view model of the onboarding (OnboardingFlutterActivity): its use case (OnboardingPresenter
     * over the common and account preferences and the device sign-on), analytics, AppsFlyer, the
     * home presenter, the start use case and the notification use case.
     */
    static app.onboarding.NewOnboardingViewModel createNewOnboardingViewModel(AppComponent component) {
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        // The onboarding presenter is new; the analytics, the AppsFlyer tracker and HomePresenter2
        // are singletons, and the start and notification use cases new per call.
        return new app.onboarding.NewOnboardingViewModel(component.accountPreferencesProvider.get(),
                new app.onboarding.OnboardingPresenter(IoSchedulerFactory.io(), main,
                        component.networkStatusMonitorProvider.get(), component.notificationPreferencesProvider.get(),
                        component.sessionHolder.get(), component.authStateSourceProvider.get()),
                component.firebaseAnalyticsManagerProvider.get(), component.appsFlyerManagerProvider.get(),
                component.homePresenterProvider.get(), component.startUseCase(),
                component.notificationPreferencesProvider.get(), initNotificationSettings(component), main);
    }

    /**
     * The account settings of the Flutter screens: the pay linkage, the withdrawal, the account
     * preferences, the local data that logout clears, the order status and the web view cache.
     */
    static app.account.settings.AccountSettingsPresenter createAccountSettings(AppComponent component) {
        Application app = component.applicationProvider.get();
        LocalFactory localFactory = component.localFactoryProvider.get();
        // This DataCleaner is built from the same parts as createRegionSettings' cleaner: the
        // account preferences, cookies, the product cache by region, basket preferences, search
        // history, the store cache, home.json, the linkage store, the cache directory and the app
        // preferences.
        return new app.account.settings.AccountSettingsPresenter(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.createAccountLinkage(), createWithdrawal(component),
                component.sessionHolder.get(),
                new DataCleaner(component.sessionHolder.get(), component.cookieWriterProvider.get(),
                        productLocal(localFactory, component.connectivityProvider.get().getRegion()),
                        new BasketPreferences(localFactory.getPreferences()),
                        new ObjectBoxSearchHistoryDataSource(localFactory.getBoxStore().boxFor(SearchHistory.class)),
                        new StoreLocalBox(localFactory.getBoxStore().boxFor(StoreCache.class),
                                new GsonSerializer<>(Store.class, localFactory.getJsonMapper()),
                                new GsonSerializer<>(Store.class, localFactory.getJsonMapper())),
                        new app.cms.home.HomeFileStorage(new File(app.getFilesDir(), "home.json"), component.gsonProvider.get()),
                        component.linkageLocalStoreProvider.get(), app.getCacheDir(), component.commonPreferencesProvider.get()),
                component.ordersProvider.get(), new AppContextHolder(app), component.featureFlagsConfigurationProvider.get(),
                component.paymentDataManagerProvider.get(), component.remoteConfigSourceProvider.get());
    }

    /**
     * The country and language settings of the country switcher (LoginScreenProvider mode 2): the
     * locale store, the local data that a new region clears, the account preferences and the
     * device sign-on.
     */
    static app.settings.RegionSettingsImpl createRegionSettings(AppComponent component) {
        Application app = component.applicationProvider.get();
        LocalFactory localFactory = component.localFactoryProvider.get();
        // A new cleaner is built on each call; only the singletons it reads are shared.
        return new app.settings.RegionSettingsImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.localeStoreProvider.get(),
                new DataCleaner(component.sessionHolder.get(), component.cookieWriterProvider.get(),
                        productLocal(localFactory, component.connectivityProvider.get().getRegion()),
                        new BasketPreferences(localFactory.getPreferences()),
                        new ObjectBoxSearchHistoryDataSource(localFactory.getBoxStore().boxFor(SearchHistory.class)),
                        new StoreLocalBox(localFactory.getBoxStore().boxFor(StoreCache.class),
                                new GsonSerializer<>(Store.class, localFactory.getJsonMapper()),
                                new GsonSerializer<>(Store.class, localFactory.getJsonMapper())),
                        new app.cms.home.HomeFileStorage(new File(app.getFilesDir(), "home.json"), component.gsonProvider.get()),
                        component.linkageLocalStoreProvider.get(), app.getCacheDir(), component.commonPreferencesProvider.get()),
                component.paymentDataManagerProvider.get(), component.sessionHolder.get(),
                component.authStateSourceProvider.get(), component.commonPreferencesProvider.get());
    }

    /** The member withdrawal call. */
    static WithdrawalRepository createWithdrawal(AppComponent component) {
        // New per call: the withdrawal API service with RegionConfig, ErrorMapper and the sign-on.
        return new WithdrawalRepository(component.createService(WithdrawalRepository.WithdrawalApi.class),
                component.connectivityProvider.get(), component.errorMapperProvider.get(),
                component.authStateSourceProvider.get());
    }

    /** The local product cache: with SKUs only for the "jp" and "us" regions (DependencyProvider 18). */
    static ProductCacheDao productLocal(LocalFactory localFactory, String region) {
        // Worked cases: region "jp" or "us" gives ProductFavoriteRepository over the product, SKU
        // and colour boxes; "kr" or a null region gives FavoriteProductRepository over the product
        // and colour boxes only, since "jp".equals(null) is false.
        return "jp".equals(region) || "us".equals(region)
                ? new ProductFavoriteRepository(localFactory.getBoxStore().boxFor(ProductCache.class),
                        localFactory.getBoxStore().boxFor(ProductSkuCache.class),
                        localFactory.getBoxStore().boxFor(ProductColorCache.class))
                : new FavoriteProductRepository(localFactory.getBoxStore().boxFor(ProductCache.class),
                        localFactory.getBoxStore().boxFor(ProductColorCache.class));
    }

    public static FlexibleUpdateViewModel createFlexibleUpdateViewModel(AppComponent component) {
        // A new update manager, a new UpdateDialogRepository and a new start use case on each
        // call.
        return new FlexibleUpdateViewModel(appUpdateManager(component),
                new UpdateDialogRepository(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                        component.networkStatusMonitorProvider.get(), component.remoteConfigSourceProvider.get(),
                        component.notificationPreferencesProvider.get()),
                component.startUseCase());
    }

    /** Play's in-app update manager for this app. */
    public static AppUpdateManager appUpdateManager(AppComponent component) {
        // AppUpdateManagerFactory.create builds a manager for the Application on each call.
        return AppUpdateManagerFactory.create(component.applicationProvider.get());
    }

    /**
     * The web sign-in's use case (LoginContract): the authorize URL with its state and nonce, the
     * code exchange, the cookies, the web-view session and the favourites sync after a sign-in.
     */
    public static LoginPresenterImpl createLoginPresenter(AppComponent component) {
        // Passes this component itself as one collaborator, next to the configuration and the
        // default brand code.
        return new LoginPresenterImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.createAccountLinkage(), component.sessionHolder.get(),
                component.favoriteRepositoryProvider.get(), component.cookieWriterProvider.get(),
                new LoginUrlProvider(createEndpointRequest(component)), component.appsFlyerManagerProvider.get(),
                component.remoteConfigSourceProvider.get(), component.notificationPreferencesProvider.get(),
                component.paymentDataManagerProvider.get(), component, component.featureFlagsConfigurationProvider.get(),
                BrandCode.DEFAULT.getCode());
    }

    /** The account data that the web pages read and write (WebAccountUseCase). */
    public static WebAccountUseCaseImpl createWebAccountUseCase(AppComponent component) {
        // The data provider comes from AppServiceProvider over the LocalFactory provider and is
        // cast to DataProvider.
        return new WebAccountUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.accountPreferencesProvider.get(),
                component.notificationPreferencesProvider.get(),
                (DataProvider) new AppServiceProvider(component.localFactoryProvider, 3).get());
    }

    public static IqChatRepository createIqChatRepository(AppComponent component) {
        // Uses the io2 and mainThread2 schedulers, not io and mainThread, plus the network
        // monitor, the chat data and the push preferences.
        return new IqChatRepositoryImpl(IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2(),
                component.iqDataManager.get(), component.commonPreferencesDataManager.get(), component.startupHelper.get());
    }

    /** The store use case that BaseActivity's storeDetailUseCase takes; a new one on every call. */
    public static StoreRepository createBasketSummary(AppComponent component) {
        // Built over the store repository singleton.
        return new StoreRepositoryImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.storeDataManagerProvider.get());
    }

    /** The notification use case that FcmWorker runs; a new one on every call. */
    public static NotificationUseCase initNotificationSettings(AppComponent component) {
        // The main scheduler comes first here, then io; ordersProvider is passed unresolved, so a
        // DevicesRepository is built only when the use case asks for one.
        return new NotificationUseCaseImpl(MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io(),
                component.networkStatusMonitorProvider.get(), component.searchHistoryRepositoryProvider.get(),
                component.notificationPreferencesProvider.get(), component.accountPreferencesProvider.get(),
                component.paymentDataManagerProvider.get(), component.ordersProvider);
    }

    public static UrlBuilder createEndpointRequest(AppComponent component) {
        // A new UrlBuilder over the endpoint and RegionConfig singletons; the login URL provider
        // and the card migration view model take it.
        return new UrlBuilder(component.apiEndpointProvider.get(), component.connectivityProvider.get());
    }

    /**
     * The configuration that the Flutter side and analytics read, built as
     * app.webview2.DependencyProvider.createApiConfig builds it: a production build, the brand
     * "uq", the stored region, the locale, the account's basket and member ids and the user agent.
     */
    public static FlutterEntryPointConfigData createCardLinkage(AppComponent component) {
        RegionInfo apiParameter = component.connectivityProvider.get();
        UserSettings accountPreferences = component.accountPreferencesProvider.get();
        // The region is read from the region preferences directly, while the locale comes from
        // RegionConfig.
        String region = component.regionPreferencesProvider.get().get();
        String basketId = accountPreferences.getBasketId();
        String memberId = accountPreferences.getMemberId();
        // Each stored value that is null becomes an empty string: with no member id stored,
        // memberId is passed as "", and the same holds for the region and the basket id.
        return new FlutterEntryPointConfigData(
                "production",
                "uq",
                region == null ? "" : region,
                apiParameter.getLocale(),
                basketId == null ? "" : basketId,
                memberId == null ? "" : memberId,
                "Android-mobile",
                android.os.Build.VERSION.RELEASE,
                "7.37.5",
                component.userAgentProvider.get().getUserAgent(),
                "false");
    }
}
