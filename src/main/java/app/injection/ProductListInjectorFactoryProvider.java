/*
 * Serves several fragment types with one injector that picks which fields to set by runtime type
 * checks. It first fills the header-menu fields when the fragment extends BaseGlobalMenuFragment.
 * It then applies at most one list-specific branch, tested in a fixed order. The navigator
 * provider is called at each injection that needs a navigator, not once per factory.
 */
package app.injection;

import androidx.fragment.app.Fragment;
import app.config.DebouncedBooleanSource;
import app.menu.BaseGlobalMenuFragment;
import app.productlist.ProductListPageFragment;
import app.productlist.ProductListTabFragment;
import app.productlist.ProductRankingListFragment;
import app.productlist.ProductRecentlyViewedFragment;
import app.productlist.RankingListTabFragment;
import app.productlist2.FilterStore;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for the native product lists (app.productlist): the header
 * menu's fields of the global menu screens (the navigator of the home activity component,
 * analytics, the view model factory) and each list's own fields.
 */
public final class ProductListInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent appComponent;
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    public ProductListInjectorFactoryProvider(HomeActivityComponent component) {
        // The method reference defers the navigator, so createPresenterDependencies runs only when
        // an injector calls get().
        this(component.appComponent, component::createPresenterDependencies);
    }

    /** The same injector in another activity, with that activity's navigator. */
    public ProductListInjectorFactoryProvider(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.appComponent = appComponent;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent app = this.appComponent;
        // The fragment given to create is ignored. The returned injector branches on the fragment
        // it injects, so an unlisted Fragment subclass gets no fields at all.
        return (AndroidInjector.Factory<Fragment>) instance -> fragment -> {
            if (fragment instanceof BaseGlobalMenuFragment) {
                BaseGlobalMenuFragment menuFragment = (BaseGlobalMenuFragment) fragment;
                menuFragment.navigator = navigatorProvider.get();
                menuFragment.firebaseAnalyticsManager = app.firebaseAnalyticsManagerProvider.get();
                // A view model factory is built for each injected fragment rather than shared
                // between them.
                menuFragment.viewModelFactory = AppComponent.createViewModelFactory(app);
            }
            // Because this is an else-if chain, a fragment matching several list types gets only
            // the first match's fields. Reordering these tests changes which fields such a
            // fragment receives.
            if (fragment instanceof ProductListTabFragment) {
                ProductListTabFragment tabFragment = (ProductListTabFragment) fragment;
                tabFragment.networkStateObserver = app.networkStatusMonitorProvider.get();
                tabFragment.endpoint = app.getEndpoint();
                // Each tab injection gets its own new FilterStore, so filter state is not shared
                // across tabs.
                tabFragment.filterManager = new FilterStore();
            } else if (fragment instanceof ProductRecentlyViewedFragment) {
                ((ProductRecentlyViewedFragment) fragment).networkStateObserver = app.networkStatusMonitorProvider.get();
            } else if (fragment instanceof RankingListTabFragment) {
                ((RankingListTabFragment) fragment).networkStatusMonitor = app.networkStatusMonitorProvider.get();
            } else if (fragment instanceof ProductRankingListFragment) {
                // Ranking lists get a navigator, a view model factory and a new
                // DebouncedBooleanSource here, independent of the header-menu block above.
                ProductRankingListFragment rankingFragment = (ProductRankingListFragment) fragment;
                rankingFragment.navigator = navigatorProvider.get();
                rankingFragment.viewModelFactory = AppComponent.createViewModelFactory(app);
                rankingFragment.doubleClickPreventer = new DebouncedBooleanSource();
            } else if (fragment instanceof ProductListPageFragment) {
                ((ProductListPageFragment) fragment).viewModelFactory = AppComponent.createViewModelFactory(app);
                ((ProductListPageFragment) fragment).navigator = navigatorProvider.get();
            }
        };
    }
}
