/*
 * Registers a provider for each home view model in a Guava ImmutableMap builder keyed by
 * view-model class. Every provider is a lambda over the AppComponent, so nothing is built until
 * the factory calls get(), and each get() builds a whole new object graph. The create methods keep
 * no state of their own: each fetches its own schedulers and component dependencies, so two view
 * models never share a use case or repository that is built here. Helpers are shared in both
 * directions with CatalogueScreensViewModels: this class borrows its createFavoriteListUseCase,
 * and that class calls createBelnolixSink.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.home2.CouponEventSender;
import app.home2.HomePresenter;
import app.home2.HomeUseCaseImpl;
import app.product2.ProductApi;
import app.quarovex.QuaroVexBannerApi;
import app.quarovex.QuaroVexBannerRemote;
import app.quarovex.QuaroVexBannerRepositoryImpl;
import app.solvoria.QuaroVexBannerMapper;
import app.solvoria.QuaroVexUseCaseImpl;
import app.solvoria.QuaroVexViewModel;
import com.google.common.collect.ImmutableMap;
import javax.inject.Provider;
import analytics.BelnolixSink;
import analytics.BelnolixTracker;
import app.account.AccountRepository;
import app.cms.home.CmsInfoRepository;
import app.cms.home.CmsRemoteClient;
import app.cms.mapper.CmsMapper;
import app.config.AppStateBase;
import app.config.NetworkStatusMonitor;
import app.coupon.CouponUnreadCountMapper;
import app.data.Converter;
import app.favorites.FavoriteListUseCaseImpl;
import app.home4.MembershipViewModel;
import app.order.status.OrderStatusPresenter;
import app.prefs.RemoteDataSource;
import app.productlist2.ProductRankingListUseCaseImpl;
import app.productlist2.ProductRecommendationListUseCaseImpl;
import app.productlist2.RecentlyViewedListUseCaseImpl;
import app.store.SelectedStorePresenter;
import belnolix.ResonanceClient;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import coupon.unread.CouponApi;
import coupon.unread.CouponUnreadsRepository;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The view models of the native home screen (app.home3.HomeFragment) that AppComponent's view
 * model factory gives: the live banner (QuaroVexViewModel over the layouts endpoint) and the
 * home's deep-link listener (app.home2.HomePresenter over HomeUseCaseImpl) and the welcome coupon
 * sheet's CouponEventSender; the home feed (HomeViewModel) and the membership home
 * (MembershipViewModel) over the product list use cases of app.productlist2.
 */
final class HomeScreenViewModels {
    /**
     * Holds only static helpers; the private constructor keeps the class from being instantiated.
     */
    private HomeScreenViewModels() {
    }

    /**
     * Adds five entries. ImmutableMap.Builder throws IllegalArgumentException at build time if
     * another registration into the same builder uses one of these classes as a key, so each class
     * must be registered by only one putAll.
     */
    static void putAll(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent component) {
        builder.put(QuaroVexViewModel.class, () -> createQuaroVexViewModel(component));
        builder.put(HomePresenter.class, () -> createHomePresenter(component));
        // The coupon sheet's sender builds its own HomeUseCaseImpl through createHomeUseCase,
        // separate from the one inside the HomePresenter entry, so each CouponEventSender and each
        // HomePresenter gets a distinct use case instance.
        builder.put(CouponEventSender.class, () -> new CouponEventSender(createHomeUseCase(component),
                component.firebaseAnalyticsManagerProvider.get(), component.homePresenterProvider.get()));
        builder.put(HomeViewModel.class, () -> createHomeViewModel(component));
        builder.put(MembershipViewModel.class, () -> createMembershipViewModel(component));
    }

    /** The home feed's view model (app.home3.HomeFragment), as ViewModelSwitchProvider variant 0 takes its parts. */
    static HomeViewModel createHomeViewModel(AppComponent component) {
        // These four locals are fetched once. io, main and network feed only the
        // OrderStatusPresenter built inline, and featureFlags goes to HomeViewModel; the helper
        // methods fetch their own schedulers and monitors.
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        NetworkStatusMonitor network = component.networkStatusMonitorProvider.get();
        AppStateBase featureFlags = component.featureFlagsConfigurationProvider.get();
        // The arguments are positional and must match HomeViewModel's constructor. Each of the
        // three list use cases calls createCmsInfo, so one HomeViewModel holds three separate
        // CmsInfoRepository and CmsRemoteClient instances: the recommendation, ranking and
        // recently viewed lists each create their own CmsApi service through
        // component.createService.
        return new HomeViewModel(component.stringResourcesProvider.get(), component.homePresenterProvider.get(),
                createRecommendationListUseCase(component), createRankingListUseCase(component),
                createRecentlyViewedListUseCase(component),
                CatalogueScreensViewModels.createFavoriteListUseCase(component),
                AppComponent.createAccountSettings(component),
                new OrderStatusPresenter(component.ordersProvider.get(), component.createAccountLinkage(),
                        component.sessionHolder.get(), io, main, network),
                featureFlags, component.firebaseAnalyticsManagerProvider.get(), createBelnolixSink(component),
                createStoreSelection(component), AppComponent.createIqChatRepository(component));
    }

    /** The membership home's view model (app.member.ui.MemberFragment). */
    static MembershipViewModel createMembershipViewModel(AppComponent component) {
        // Builds its own recently-viewed use case and store selection rather than sharing
        // HomeViewModel's. The scheduler order here is main then io, the reverse of the use cases;
        // both arguments are Scheduler, so swapping them would compile and run work on the wrong
        // thread.
        return new MembershipViewModel(createMembershipHomeUseCase(component), AppComponent.createAccountSettings(component),
                AppComponent.initNotificationSettings(component), createRecentlyViewedListUseCase(component),
                component.firebaseAnalyticsManagerProvider.get(), component.paymentDataManagerProvider.get(),
                createStoreSelection(component), MainThreadSchedulerFactory.mainThread(), IoSchedulerFactory.io(),
                component.featureFlagsConfigurationProvider.get());
    }

    /**
     * The membership home's use case (app.home4.HomePresenter): member id, coupon count from the
     * unread coupons call, ticker and banners from the home CMS, badge and linkage state.
     */
    static app.home4.HomePresenter createMembershipHomeUseCase(AppComponent component) {
        // Fetched once so that the same AccountRepository reference goes to both the presenter and
        // the unread-coupons repository, which therefore read one account source.
        AccountRepository devicesDataManager = component.authStateSourceProvider.get();
        // The unread-coupons repository is typed to Integer and wraps CouponApi with
        // CouponUnreadCountMapper.
        return new app.home4.HomePresenter(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), devicesDataManager, new CouponUnreadsRepository<Integer>(
                new CouponApi(component.createService(CouponApi.SpaApi.class), component.connectivityProvider.get(),
                        component.errorMapperProvider.get()),
                new CouponUnreadCountMapper(), devicesDataManager),
                component.homeDataSourceProvider.get(), component.notificationPreferencesProvider.get(),
                component.sessionHolder.get(), component.featureFlagsConfigurationProvider.get());
    }

    /** The selected store's use case (ConsentView), as the Flutter tabs' view model builds it. */
    static SelectedStorePresenter createStoreSelection(AppComponent component) {
        // The positional order is io, main, network monitor, product API, store data manager,
        // feature flags; each call creates a new presenter.
        return new SelectedStorePresenter(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.productApiProvider.get(),
                component.storeDataManagerProvider.get(), component.featureFlagsConfigurationProvider.get());
    }

    /**
     * The Belnolix beacon's sink: the tracker over the resonance client (app.payment2.ServiceFactory
     * type 11, whose feature flag isBelnolixEnabled the configuration does not have).
     */
    static BelnolixSink createBelnolixSink(AppComponent component) {
        // Each call builds a new BelnolixTracker with its own ResonanceClient service, so
        // HomeViewModel, the catalogue's picker and the catalogue's action menu each hold a
        // separate sink.
        return new BelnolixTracker(new ResonanceClient(component.createService(ResonanceClient.ResonanceApi.class)),
                component.accountPreferencesProvider.get(), component.featureFlagsConfigurationProvider.get(),
                IoSchedulerFactory.io());
    }

    /**
     * Shares its thirteen arguments, in the same order, with the recently-viewed use case; the
     * ranking use case takes the same thirteen plus two more.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static ProductRecommendationListUseCaseImpl createRecommendationListUseCase(AppComponent component) {
        return new ProductRecommendationListUseCaseImpl(component.homeDataSourceProvider.get(), createCmsInfo(component),
                component.favoriteRepositoryProvider.get(), component.productHistoryRepositoryProvider.get(),
                component.mappingDataManagerProvider.get(), component.regionPreferencesProvider.get(),
                (app.product.ProductDataManager) component.productDataManagerProvider.get(),
                component.remoteConfigSourceProvider.get(), (app.product2.ProductApi) component.productApiProvider.get(),
                component.appsFlyerManagerProvider.get(), component.networkStatusMonitorProvider.get(),
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static ProductRankingListUseCaseImpl createRankingListUseCase(AppComponent component) {
        // Takes two arguments beyond the recommendation list's, account preferences and the cookie
        // writer, appended after the main-thread scheduler.
        return new ProductRankingListUseCaseImpl(component.homeDataSourceProvider.get(), createCmsInfo(component),
                component.favoriteRepositoryProvider.get(), component.productHistoryRepositoryProvider.get(),
                component.mappingDataManagerProvider.get(), component.regionPreferencesProvider.get(),
                (app.product.ProductDataManager) component.productDataManagerProvider.get(),
                component.remoteConfigSourceProvider.get(), (app.product2.ProductApi) component.productApiProvider.get(),
                component.appsFlyerManagerProvider.get(), component.networkStatusMonitorProvider.get(),
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.accountPreferencesProvider.get(), component.cookieWriterProvider.get());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static RecentlyViewedListUseCaseImpl createRecentlyViewedListUseCase(AppComponent component) {
        // Same argument list as the recommendation use case; each call builds a fresh
        // CmsInfoRepository.
        return new RecentlyViewedListUseCaseImpl(component.homeDataSourceProvider.get(), createCmsInfo(component),
                component.favoriteRepositoryProvider.get(), component.productHistoryRepositoryProvider.get(),
                component.mappingDataManagerProvider.get(), component.regionPreferencesProvider.get(),
                (app.product.ProductDataManager) component.productDataManagerProvider.get(),
                component.remoteConfigSourceProvider.get(), (app.product2.ProductApi) component.productApiProvider.get(),
                component.appsFlyerManagerProvider.get(), component.networkStatusMonitorProvider.get(),
                IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread());
    }

    /** The CMS info of a category page (CmsInfoRepository over the CMS remote and CmsMapper). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static CmsInfoRepository createCmsInfo(AppComponent component) {
        // connectivityProvider.get() is called twice, once for the remote client and once for the
        // mapper. The raw Converter cast is what the unchecked warnings are suppressed for.
        return new CmsInfoRepository(new CmsRemoteClient(component.createService(CmsRemoteClient.CmsApi.class),
                component.connectivityProvider.get(), component.errorMapperProvider.get()),
                (Converter) new CmsMapper(component.apiEndpointProvider.get(), component.connectivityProvider.get()));
    }

    static QuaroVexViewModel createQuaroVexViewModel(AppComponent component) {
        // The remote is built first and the repository wraps it with QuaroVexBannerMapper; the
        // chain runs remote, repository, use case, view model, each new per call.
        QuaroVexBannerRemote remote = new QuaroVexBannerRemote(component.createService(QuaroVexBannerApi.class),
                component.connectivityProvider.get(), component.errorMapperProvider.get());
        return new QuaroVexViewModel(new QuaroVexUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                new QuaroVexBannerRepositoryImpl<>(remote, new QuaroVexBannerMapper()),
                component.networkStatusMonitorProvider.get()));
    }

    static HomePresenter createHomePresenter(AppComponent component) {
        // Every HomePresenter gets a fresh HomeUseCaseImpl.
        return new HomePresenter(createHomeUseCase(component));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static HomeUseCaseImpl createHomeUseCase(AppComponent component) {
        // The scheduler order here is io then main, the order that most constructors in this class
        // use.
        return new HomeUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.remoteConfigSourceProvider.get(),
                (ProductApi) component.productApiProvider.get());
    }
}
