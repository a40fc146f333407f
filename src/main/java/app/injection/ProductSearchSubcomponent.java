/*
 * Serves a ProductSearchActivity. inject fills the activity's view-model factory, a new Navigator
 * and a basket-summary value, runs the app component's notification-settings setup, and then
 * installs a dispatching injector for child screens. The map joins the app component's activity
 * and service factories with fragment providers built once in the constructor. It also adds three
 * inline factories for screens that the Navigator opens. Each Navigator is built around the
 * activity given to the constructor, not the instance passed to inject.
 */
package app.injection;

import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;
import com.dorritor.ja.catalogue.notification.FcmService;
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.ja.catalogue.view.mobile.home.OneTrustFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import com.google.common.collect.ImmutableMap;
import app.navigation.Navigator;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import productsearch.ProductSearchFragment;
import app.search.SearchContentsFragment;
import app.search.SearchSuggestionFragment;
import app.search.filter.SingleFilterFragment;
import app.search.filter.SearchFilterDialogFragment;
import product.sort.SortFragment;
import app.webview.WebViewFragment;
import app.webview.WebLoginFragment;
/* Not in the build: app.category.CategoryTabFragment, no file holds it.
import app.category.CategoryTabFragment;
*/
import app.category.ProductListFragment;
import app.category.NewCategoryContentFragment;
import app.productlist.ProductListTabFragment;
/* Not in the build: app.productlist.RankingCellFactory, no file holds it.
import app.productlist.RankingCellFactory;
*/
import app.torrano.TorraNoActionMenuDialog;

public final class ProductSearchSubcomponent implements AndroidInjector {
    /**
     * The app-wide component, whose providers and static helpers supply the values set in inject
     * and in createNavigator.
     */
    public final AppComponent appComponent;

    /**
     * The activity that each Navigator from createNavigator wraps. It is fixed at construction.
     */
    public final ProductSearchActivity activity;

    /**
     * A reference to this instance, open to the providers that receive this subcomponent.
     */
    public final ProductSearchSubcomponent selfComponent = this;

    /**
     * The provider stored under ProductSearchFragment.class in inject. Match each provider to its
     * screen by its map entry.
     */
    public ProductSearchFragmentFactoryProvider searchPresenterFactory;

    /**
     * The provider stored under SearchContentsFragment.class.
     */
    public SearchContentsFragmentFactoryProvider searchViewFactory;

    /**
     * The provider stored under SearchSuggestionFragment.class.
     */
    public SearchSuggestionFragmentFactoryProvider searchRouterFactory;

    /**
     * The provider stored under SingleFilterFragment.class.
     */
    public SingleFilterFragmentFactoryProvider searchInteractorFactory;

    /**
     * The provider stored under SearchFilterDialogFragment.class.
     */
    public SearchFilterDialogFragmentFactoryProvider searchTrackerFactory;

    /**
     * The provider stored under SortFragment.class.
     */
    public SortFragmentFactoryProvider searchCacheFactory;

    /**
     * The provider stored under WebViewFragment.class.
     */
    public WebViewFragmentFactoryProvider searchHistoryFactory;

    /**
     * The provider stored under WebLoginFragment.class.
     */
    public WebLoginFragmentFactoryProvider searchSuggestionFactory;

    /**
     * The provider stored under ProductListFragment.class.
     */
    public ProductListFragmentFactoryProvider searchResultFactory;

    /* Not in the build: CategoryTabFragment and RankingCellFactory, which no file holds (nor
       their providers).
    public CategoryTabFragmentFactoryProvider searchFilterFactory;
    */

    public ProductListTabFragmentFactoryProvider searchSortFactory;

    /* Not in the build: RankingCellFactory.
    public RankingCellFactoryProvider searchImageFactory;
    */

    public NewCategoryContentFragmentFactoryProvider searchErrorFactory;

    /**
     * The provider stored under TorraNoActionMenuDialog.class.
     */
    public TorraNoActionMenuDialogFactoryProvider searchNavigationFactory;

    /**
     * Builds every provider once and passes each one this subcomponent. The same provider objects
     * are then put into every map that inject builds.
     */
    public ProductSearchSubcomponent(AppComponent appComponent,ProductSearchActivity activity) {
        // Both fields are set before the providers receive this subcomponent, so they are ready
        // when a provider or createNavigator reads them.
        this.appComponent = appComponent;
        this.activity = activity;

        searchPresenterFactory = new ProductSearchFragmentFactoryProvider(this);
        searchViewFactory = new SearchContentsFragmentFactoryProvider(this);
        searchRouterFactory = new SearchSuggestionFragmentFactoryProvider(this);
        this.searchInteractorFactory = new SingleFilterFragmentFactoryProvider(this);
        searchTrackerFactory = new SearchFilterDialogFragmentFactoryProvider(this);
        searchCacheFactory = new SortFragmentFactoryProvider(this);
        searchHistoryFactory = new WebViewFragmentFactoryProvider(this);
        searchSuggestionFactory = new WebLoginFragmentFactoryProvider(this);
        searchResultFactory = new ProductListFragmentFactoryProvider(this);
        /* Not in the build: CategoryTabFragment.
        searchFilterFactory = new CategoryTabFragmentFactoryProvider(this);
        */
        searchSortFactory = new ProductListTabFragmentFactoryProvider(this);
        /* Not in the build: RankingCellFactory.
        searchImageFactory = new RankingCellFactoryProvider(this);
        */
        searchErrorFactory = new NewCategoryContentFragmentFactoryProvider(this);
        searchNavigationFactory = new TorraNoActionMenuDialogFactoryProvider(this);
    }

    @Override
    public void inject(Object instance) {

        // The instance passed in receives the fields, while navigators still wrap the activity
        // given to the constructor. If the map sends another type here, the cast throws
        // ClassCastException.
        ProductSearchActivity activity=(ProductSearchActivity) instance;
        {
            // A local alias for the field-filling block.
            final AppComponent component = this.appComponent;

            // A new view-model factory is built from the app component on each injection.
            activity.viewModelFactory = AppComponent.createViewModelFactory(component);

            // Each injection creates a new Navigator around this subcomponent's activity.
            activity.navigator = createNavigator();

            // Filled by the app component's static createBasketSummary builder.
            activity.storeDetailUseCase = AppComponent.createBasketSummary(component);

            // Called only for its effect, before the map is built; no result is kept.
            AppComponent.initNotificationSettings(component);
        }

        /*
         複数のsubcomponentを統合してmapを作成する
         */
        ImmutableMap.Builder mapBuilder;
        {
            // A local alias, read by the app-level entries below.
            final AppComponent component = this.appComponent;
            // The expected size is only a capacity hint; the builder holds the entries actually
            // put, here 34.
            mapBuilder=ImmutableMap.builderWithExpectedSize(32);
            // The eighteen app-level keys match those in CardRegistrationSubcomponent's map.
            // Guava's build() throws IllegalArgumentException on a duplicate key, so a key added
            // here must not already be present.
            mapBuilder.put(HomeActivity.class, component.remoteConfigFactory);
            mapBuilder.put(NewWebLoginActivity.class, component.pageCacheFactory);
            mapBuilder.put(AccountRegistrationActivity.class, component.notificationFactory);
            mapBuilder.put(DeepLinkActivity.class, component.deepLinkActivityInjectorFactoryProvider);
            mapBuilder.put(ForceUpdateActivity.class, component.basketFactory);
            mapBuilder.put(WithdrawnActivity.class, component.withdrawnFactory);
            mapBuilder.put(MaintenanceModeActivity.class, component.maintenanceFactory);
            mapBuilder.put(WebViewActivity.class, component.webViewFactory);
            mapBuilder.put(ProductSearchActivity.class, component.productSearchFactory);
            mapBuilder.put(OnboardingFlutterActivity.class,component.onboardingFlutterFactory);
            mapBuilder.put(CountrySwitcherFlutterActivity.class,component.countrySwitcherFactory);
            mapBuilder.put(OneTrustFlutterActivity.class,component.oneTrustFactory);
            mapBuilder.put(FcmService.class,component.fcmFactory);
            mapBuilder.put(BankRegistrationActivity.class,component.bankRegistrationFactory);
            mapBuilder.put(CardListActivity.class,component.cardListFactory);
            mapBuilder.put(CardRegistrationActivity.class,component.cardRegistrationFactory);
            mapBuilder.put(OnboardingActivity.class,component.onboardingFactory);
            mapBuilder.put(DPayRegistrationActivity.class,component.dPayRegistrationFactory);
            // Fragment entries backed by the providers created in the constructor. Two keys may
            // share one provider, as ProductListTabFragment and ProductListPageFragment do below.
            mapBuilder.put(ProductSearchFragment.class, searchPresenterFactory);
            mapBuilder.put(SearchContentsFragment.class, searchViewFactory);
            mapBuilder.put(SearchSuggestionFragment.class, searchRouterFactory);
            mapBuilder.put(SingleFilterFragment.class, searchInteractorFactory);
            mapBuilder.put(SearchFilterDialogFragment.class, searchTrackerFactory);
            mapBuilder.put(SortFragment.class, searchCacheFactory);
            mapBuilder.put(WebViewFragment.class, searchHistoryFactory);
            mapBuilder.put(WebLoginFragment.class, searchSuggestionFactory);
            mapBuilder.put(ProductListFragment.class, searchResultFactory);
            /* Not in the build: CategoryTabFragment.
            mapBuilder.put(CategoryTabFragment.class, searchFilterFactory);
            */
            mapBuilder.put(ProductListTabFragment.class, searchSortFactory);
            // The tab's pages, with the same injector as in Home's map.
            mapBuilder.put(app.productlist.ProductListPageFragment.class, searchSortFactory);
            /* Not in the build: RankingCellFactory.
            mapBuilder.put(RankingCellFactory.class, searchImageFactory);
            */
            mapBuilder.put(NewCategoryContentFragment.class, searchErrorFactory);
            // After this entry, the inline factories wrap createNavigator as a method reference,
            // so each injector they create builds its navigators from this subcomponent's
            // activity.
            mapBuilder.put(TorraNoActionMenuDialog.class, searchNavigationFactory);
            // The Flutter container that Navigator pushes for a product (openProductDetail), with
            // the injector that Home's map registers for it.
            mapBuilder.put(app.flutter2.FlutterSingleContainerFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                    (AndroidInjector.Factory<app.flutter2.FlutterSingleContainerFragment>) fragment ->
                            new Flutter3SingleContainerFragmentInjector(appComponent, this::createNavigator));
            // The store selection that the results header opens (Navigator.openStoreSelection).
            mapBuilder.put(app.storeselect.StoreSelectionFragment.class, (javax.inject.Provider<AndroidInjector.Factory<?>>) () ->
                    (AndroidInjector.Factory<app.storeselect.StoreSelectionFragment>) fragment ->
                            new StoreSelectionFragmentInjector(appComponent, this::createNavigator));
            // The web page that Navigator.openWebView pushes (a trending word's link), as Home's map.
            mapBuilder.put(web.WebLoginBrowserFragment.class, new WebPageInjectorFactoryProvider(appComponent, this::createNavigator));
            // Each inject call replaces the activity's dispatching injector with one built from
            // this map. Fragments injected after that are matched against it by their class.
            activity.androidInjector=dagger.android.DispatchingAndroidInjector_Factory.newInstance(
                    mapBuilder.build(),
                    ImmutableMap.of());
        }
    }

    /** A new Navigator for this activity, under the name the fragment injectors call. */
    public Navigator createViewDependencies() {
        // Delegates, so both method names return a new, separate Navigator on each call.
        return createNavigator();
    }

    public Navigator createNavigator() {
        // A local alias for the argument list below.
        final AppComponent component = this.appComponent;
        // Each call builds a new Navigator. Whether the app-component values are shared between
        // Navigators depends on how their providers are scoped. The arguments must stay in the
        // order of the Navigator constructor.
        return new Navigator(
                activity,
                AppComponent.createEndpointRequest(component),
                component.commonPreferences.get(),
                component.endpointProvider.get(),
                component.httpClientProvider.get(),
                component.paymentDataManager.get(),
                component.storeSelectionLocal.get(),
                component.remoteConfigRemote.get(),
                component.abTestPreferences.get(),
                IoSchedulerFactory.io(),
                MainThreadSchedulerFactory.mainThread()
        );
    }
}
