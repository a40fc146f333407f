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
    final Provider<Application> applicationProvider;

    /** The file named after the package plus "_preferences" (AppServiceProvider index 18). */
    final Provider<SharedPreferences> defaultSharedPreferencesProvider;
    /** The legacy "uqapp" file (AppServiceProvider index 25). */
    final Provider<SharedPreferences> legacySharedPreferencesProvider;
    public final Provider<EnvironmentPreferences> environmentPreferencesProvider;
    final Provider<ApiEndpoint> apiEndpointProvider;
    final Provider<StringResources> stringResourcesProvider;
    final Provider<RegionAppContext> regionAppContextProvider;
    final Provider<UserAgentProvider> userAgentProvider;
    final Provider<RemoteConfigSource<AppConfig>> remoteConfigSourceProvider;
    final Provider<LocaleStoreImpl> localeStoreProvider;
    final Provider<Gson> gsonProvider;
    final Provider<ErrorMapper> errorMapperProvider;
    final Provider<RetrofitInstanceCache> retrofitInstanceCacheProvider;
    final Provider<OkHttpClient> okHttpClientProvider;
    final Provider<UriFetcher> uriFetcherProvider;

    public final Provider<SessionStore> regionPreferencesProvider;
    public final Provider<SessionStore> regionPreferences;
    public final Provider<UserSettings> accountPreferencesProvider;
    public final Provider<UserSettings> deviceInfoRepositoryProvider;
    public final Provider<UserSettings> sessionManager;
    public final Provider<MutablePreferences> commonPreferencesProvider;
    public final Provider<ReactivePreferences> notificationPreferencesProvider;
    public final Provider<ReactivePreferences> startupHelper;
    public final Provider<RemoteDataSource> sessionHolder;
    public final Provider<AbTestPreferences> abTestPreferencesProvider;
    public final Provider<AbTestPreferences> abTestPreferences;
    public final Provider<AppStateBase> featureFlagsConfigurationProvider;
    public final Provider<AppStateBase> featureFlagsConfiguration;
    public final Provider<AppStateBase> httpClientProvider;
    public final Provider<ApiEndpoint> analyticsTracker;
    public final Provider<RegionInfo> connectivityProvider;
    public final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;
    public final Provider<NetworkStatusMonitor> iqDataManager;
    public final Provider<PaymentDataManager> paymentDataManagerProvider;
    public final Provider<PaymentDataManager> paymentDataManager;
    public final Provider<CardRegistrationCallbacks> paymentCallbackProvider;
    public final Provider<DataErrorObserver> dataErrorObserverProvider;
    public final Provider<AnalyticsTracker> appsFlyerManagerProvider;
    public final Provider<AnalyticsTracker2> firebaseAnalyticsManagerProvider;
    public final Provider<AnalyticsTracker2> firebaseAnalyticsManager;
    public final Provider<AnalyticsTracker2> analyticsManagerProvider;
    public final Provider<ConsentManager> consentManager;
    public final Provider<CookieWriter> cookieWriterProvider;
    public final Provider<StoreSelectionRepository> storeSelectionLocal;
    public final Provider<RemoteConfigDefaults> remoteConfigRemoteProvider;
    public final Provider<MessageRemote> searchHistoryRepositoryProvider;
    public final Provider<AccountManager> accountManagerProvider;
    /** The device sign-on (AccountRepository, LoginScreenProvider mode 0), one per process. */
    public final Provider<AccountRepository> authStateSourceProvider;
    /** The ObjectBox store, preferences and Gson that the local data sources are built from. */
    final Provider<LocalFactory> localFactoryProvider;
    public final Provider<LanleRioDataSource<LanleRioBusinessModel>> commonPreferencesDataManager;
    public final Provider<SearchHistoryRepository<QueryHistoryItem>> productHistoryRepositoryProvider;
    public final Provider<store.StoreRepository<StoreAreaBusinessModel, StoreDetail2>> storeDataManagerProvider;
    public final Provider<ProductDataManager<ProductBusinessModel, ProductMaterialBusinessModel, StoreListProductBusinessModel, TaxonomyBusinessModel, KeywordSuggestionModel, ProductListTarget, ProductPickupBusinessModel, ProductListBusinessModel, PdpBannerBusinessModel, NextProductBusinessModel, CollectionProductBusinessModel>> productDataManagerProvider;
    public final Provider<CardRegistrationCallbacks> cardRegistrationProvider;
    public final FcmWorker.FcmWorkerFactory fcmWorkerCreator;

    /**
     * Activity and service injector factories, one per class of the activity map. Only the
     * activities that are in the build have one yet.
     */
    public final Provider<AndroidInjector.Factory<?>> remoteConfigFactory;

    public AppComponent(Application application) {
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
            if (preferences.get() == null) {
                preferences.setRegion(CountryCode.Companion.getDEFAULT().getCode());
            }
            return preferences;
        });
        this.regionPreferences = regionPreferencesProvider;
        // EnvironmentPrefs over the "environment_data" file.
        this.environmentPreferencesProvider = DoubleCheck.provider((Provider) new AppServiceProvider(applicationProvider, 19));
        // The account preferences over the "account_data" file (app.payment2.ServiceFactory 19).
        this.accountPreferencesProvider = DoubleCheck.provider(() -> new SharedAccountPreferences(
                applicationProvider.get().getSharedPreferences("account_data", Context.MODE_PRIVATE),
                regionPreferencesProvider.get(), false));
        this.deviceInfoRepositoryProvider = accountPreferencesProvider;
        this.sessionManager = accountPreferencesProvider;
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
        this.paymentDataManagerProvider = DoubleCheck.provider(() -> {
            // PaymentLocal.instance is shared across the process (AppServiceProvider index 26).
            PaymentLocal paymentLocal = PaymentLocal.Companion.getInstance();
            if (paymentLocal == null) {
                paymentLocal = new PaymentLocal();
                PaymentLocal.Companion.setInstance(paymentLocal);
                paymentLocal.setPreferences(applicationProvider.get().getSharedPreferences("uqpay", Context.MODE_PRIVATE));
            }
            PaymentDataManager manager = new PaymentDataManager(paymentLocal);
            manager.setAccountRepository(new AccountRemoteDataSource(createService(AccountRemoteDataSource.AccountApi.class),
                    connectivityProvider.get(), errorMapperProvider.get()));
            return manager;
        });
        this.paymentDataManager = paymentDataManagerProvider;
        this.paymentCallbackProvider = DoubleCheck.provider(CardRegistrationCallbacks::new);
        this.cardRegistrationProvider = paymentCallbackProvider;
        this.dataErrorObserverProvider = DoubleCheck.provider(DataErrorObserver::new);
        this.appsFlyerManagerProvider = DoubleCheck.provider(() -> featureFlagsConfigurationProvider.get().isAnalyticsEnabled()
                ? new AppsFlyerTracker(applicationProvider.get())
                : new NoOpTracker());
        this.stringResourcesProvider = DoubleCheck.provider(() -> new ResourceStringProvider(applicationProvider.get()));
        this.localeStoreProvider = DoubleCheck.provider(() -> new LocaleStoreImpl(regionPreferencesProvider.get()));
        this.userAgentProvider = DoubleCheck.provider(() -> new UserAgentProvider(BrandCode.DEFAULT.getCode(),
                regionPreferencesProvider.get(), String.valueOf(packageInfo().versionName), applicationProvider.get().getPackageName(),
                CountryCode.Companion.getDEFAULT().getCode()));
        this.firebaseAnalyticsManagerProvider = DoubleCheck.provider(() -> new AnalyticsTracker2(
                FirebaseAnalytics.getInstance(applicationProvider.get()), accountPreferencesProvider.get(),
                featureFlagsConfigurationProvider.get(), localeStoreProvider.get(), createCardLinkage(this)));
        this.firebaseAnalyticsManager = firebaseAnalyticsManagerProvider;
        this.analyticsManagerProvider = firebaseAnalyticsManagerProvider;
        this.consentManager = DoubleCheck.provider(() -> new ConsentManager(
                applicationProvider.get(), accountPreferencesProvider.get(), regionPreferencesProvider.get()));
        this.cookieWriterProvider = DoubleCheck.provider(() -> new CookieWriterImpl(
                CookieManager.getInstance(), regionPreferencesProvider.get(), environmentPreferencesProvider.get()));
        // StoreSelectionRepository reads the app's default preferences file.
        this.storeSelectionLocal = DoubleCheck.provider(() -> new StoreSelectionRepository(defaultSharedPreferencesProvider.get()));
        this.remoteConfigRemoteProvider = DoubleCheck.provider(() -> {
            StringResources resources = stringResourcesProvider.get();
            return new RemoteConfigDefaults(
                    resources.format(R.string.playstore_default_url, applicationProvider.get().getPackageName()),
                    resources.getString(R.string.text_app_update_instruction01),
                    (FirebaseRemoteConfig) RemoteConfigFactory.InstanceHolder.instance.get());
        });
        this.remoteConfigSourceProvider = DoubleCheck.provider(() -> new RemoteConfigSourceImpl<AppConfig>(
                remoteConfigRemoteProvider.get(), new app.startup.RemoteConfigMapper()));
        this.regionAppContextProvider = DoubleCheck.provider(() -> new RegionAppContext(
                applicationProvider.get(), regionPreferencesProvider.get()));
        this.gsonProvider = DoubleCheck.provider(Gson::new);
        this.errorMapperProvider = DoubleCheck.provider(() -> new ErrorMapper(gsonProvider.get()));
        this.retrofitInstanceCacheProvider = DoubleCheck.provider((Provider) HttpClientFactory.InstanceHolder.instance);
        this.okHttpClientProvider = DoubleCheck.provider(() -> {
            // The client of app.injection.ModuleProvider factory 5: no redirects, HTTP/1.1 only,
            // the 300 MiB cache in the cache directory, and the interceptor that gives responses
            // without a max-age one hour of caching.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.followRedirects(false);
            builder.followSslRedirects(false);
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
            builder.cache(new Cache(applicationProvider.get().getCacheDir(), 314572800L));
            builder.addNetworkInterceptor(new ResponseInterceptor(0));
            return builder.build();
        });
        this.uriFetcherProvider = DoubleCheck.provider(() -> new UriFetcherImpl((UriRemoteSource)
                new ApiWrapperFactory(() -> createService(UriRemoteSource.UriApi.class)).get()));
        this.searchHistoryRepositoryProvider = DoubleCheck.provider(() -> new DeviceMessageRepository(
                createService(DeviceMessageRepository.MessageApi.class), connectivityProvider.get(), errorMapperProvider.get()));
        this.localFactoryProvider = DoubleCheck.provider(() -> new LocalFactory(applicationProvider.get(), gsonProvider.get()));
        // The device sign-on over POST/PUT devices/auth. The older account store that it reads
        // once to carry a device hash over is the legacy "uqapp" file, with flat keys.
        this.authStateSourceProvider = DoubleCheck.provider(() -> {
            Application app = applicationProvider.get();
            SessionStore regionPreferences = regionPreferencesProvider.get();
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
        this.productHistoryRepositoryProvider = DoubleCheck.provider(() -> new SearchHistoryRepositoryImpl<QueryHistoryItem>(
                new ObjectBoxSearchHistoryDataSource(localFactoryProvider.get().getBoxStore().boxFor(SearchHistory.class)),
                (Converter) new ProductSearchMapper(2)));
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
        // ProductRepositoryImpl waits for its materials and store-list-product mappers and for
        // ResponseConverter.
        this.productDataManagerProvider = DataManagers.productDataManager(this);
        this.fcmWorkerCreator = new FcmWorker.FcmWorkerFactory(() -> initNotificationSettings(this),
                appsFlyerManagerProvider.get(), accountPreferencesProvider.get(), commonPreferencesProvider.get());
        this.remoteConfigFactory = () -> new HomeActivitySubcomponentFactory(this);
    }

    /** The installed package's version, which the user agent and the start use case report. */
    private PackageInfo packageInfo() {
        Application app = applicationProvider.get();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Retrofit service of the app's REST backend, over the shared client and the app URL. */
    <T> T createService(Class<T> service) {
        return retrofitInstanceCacheProvider.get()
                .getRetrofit(okHttpClientProvider.get(), apiEndpointProvider.get().getAppUrl())
                .create(service);
    }

    /** A new dispatching injector over the activity and service map on every call. */
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        ImmutableMap.Builder<Class<?>, Provider<AndroidInjector.Factory<?>>> builder = ImmutableMap.builderWithExpectedSize(1);
        builder.put(HomeActivity.class, remoteConfigFactory);
        return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(),
                ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Clears what the web sign-in left on the device for the member (LoginPresenterImpl's
     * clearLocalData): the web views' session cookies.
     */
    public void clearLocalData() {
        cookieWriterProvider.get().removeCookies().subscribe();
    }

    public ApiEndpoint getEndpoint() {
        return apiEndpointProvider.get();
    }

    public Provider<RegionInfo> getConnectivityProvider() {
        return connectivityProvider;
    }

    public Provider<AppStateBase> getHttpClientProvider() {
        return httpClientProvider;
    }

    public NetworkStatusMonitor getNetworkStatusMonitor() {
        return networkStatusMonitorProvider.get();
    }

    public AnalyticsTracker2 getAnalyticsTracker2() {
        return firebaseAnalyticsManagerProvider.get();
    }

    /** A new start use case on every call. */
    public AppViewContract startUseCase() {
        return new StartupPresenter(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                networkStatusMonitorProvider.get(), (int) packageInfo().getLongVersionCode(), regionAppContextProvider.get(),
                authStateSourceProvider.get(), remoteConfigSourceProvider.get(), createAccountLinkage(),
                sessionHolder.get(), notificationPreferencesProvider.get(), commonPreferencesProvider.get(),
                paymentDataManagerProvider.get());
    }

    /**
     * The account and pay linkage (UseCaseFactory cases 0 and 1): a new one on every call, over
     * the account API, an in-memory linkage store, the member and linkage mappers and the sign-on.
     */
    PaymentGateway createAccountLinkage() {
        RegionInfo apiParameter = connectivityProvider.get();
        return new AccountLinkageRepositoryImpl(apiParameter.getRegion(), apiParameter.getBrand(),
                new AccountRemoteDataSource(createService(AccountRemoteDataSource.AccountApi.class), apiParameter,
                        errorMapperProvider.get()),
                new LinkageLocalStore(), (Converter) new EntityMapper(0), new AccountLinkageMapper(),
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
        CountryCode language = CatalogueExtensionsKtKt.resolveLanguage(regionPreferences);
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

    public AppViewContract createAppConfig() {
        return startUseCase();
    }

    public static ViewModelFactory createViewModelFactory(AppComponent component) {
        ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(3);
        builder.put(HomeNavViewModel.class, () -> createHomeNavViewModel(component));
        builder.put(FlexibleUpdateViewModel.class, () -> createFlexibleUpdateViewModel(component));
        builder.put(AffiliateViewModel.class, () -> new AffiliateViewModel(new AffiliateUseCaseImpl(
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(), component.networkStatusMonitorProvider.get(),
                component.notificationPreferencesProvider.get(), component.remoteConfigSourceProvider.get(),
                DataManagers.productApi(component), component.uriFetcherProvider.get())));
        return new ViewModelFactory(builder.buildOrThrow());
    }

    /**
     * The view model that wiring.ProviderFactory type 6 builds; its analytics tracker is the field
     * that HomeNavViewModel reads before it sends global menu events.
     */
    private static HomeNavViewModel createHomeNavViewModel(AppComponent component) {
        HomeNavViewModel viewModel = new HomeNavViewModel(component.stringResourcesProvider.get(),
                DataManagers.homeView(component), DataManagers.flutterDataSource(component),
                createIqChatRepository(component), component.featureFlagsConfigurationProvider.get());
        viewModel.firebaseAnalyticsManager = component.firebaseAnalyticsManagerProvider.get();
        return viewModel;
    }

    public static FlexibleUpdateViewModel createFlexibleUpdateViewModel(AppComponent component) {
        return new FlexibleUpdateViewModel(appUpdateManager(component),
                new UpdateDialogRepository(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                        component.networkStatusMonitorProvider.get(), component.remoteConfigSourceProvider.get(),
                        component.notificationPreferencesProvider.get()),
                component.startUseCase());
    }

    /** Play's in-app update manager for this app. */
    public static AppUpdateManager appUpdateManager(AppComponent component) {
        return AppUpdateManagerFactory.create(component.applicationProvider.get());
    }

    public static IqChatRepository createIqChatRepository(AppComponent component) {
        return new IqChatRepositoryImpl(IoSchedulerFactory.io2(), MainThreadSchedulerFactory.mainThread2(),
                component.iqDataManager.get(), component.commonPreferencesDataManager.get(), component.startupHelper.get());
    }

    /** The store use case that BaseActivity's storeDetailUseCase takes; a new one on every call. */
    public static StoreRepository createBasketSummary(AppComponent component) {
        return new StoreRepositoryImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.storeDataManagerProvider.get());
    }

    /** The notification use case that FcmWorker runs; a new one on every call. */
    public static NotificationUseCase initNotificationSettings(AppComponent component) {
        return new NotificationUseCaseImpl(MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io(),
                component.networkStatusMonitorProvider.get(), component.searchHistoryRepositoryProvider.get(),
                component.notificationPreferencesProvider.get(), component.accountPreferencesProvider.get(),
                component.paymentDataManagerProvider.get());
    }

    public static UrlBuilder createEndpointRequest(AppComponent component) {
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
        String region = component.regionPreferencesProvider.get().get();
        String basketId = accountPreferences.getBasketId();
        String memberId = accountPreferences.getMemberId();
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
