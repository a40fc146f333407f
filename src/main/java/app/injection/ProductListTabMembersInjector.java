/*
 * Injects a product list tab fragment. The navigator comes from the home activity component, and
 * the analytics tracker, view model factory, network state observer, endpoint and filter manager
 * come from the app component. One further provider is resolved between them.
 */
package app.injection;

import app.config.AppStateBase;
import app.productlist.ProductListTabFragment;
import dagger.android.AndroidInjector;

public final class ProductListTabMembersInjector implements AndroidInjector<ProductListTabFragment> {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public ProductListTabMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector
    public void inject(ProductListTabFragment productListTabFragment) {
        // Built by the home activity component, so the tab uses its hosting activity's navigation.
        productListTabFragment.navigator = this.module.createPresenterDependencies();
        productListTabFragment.firebaseAnalyticsManager = this.component.analyticsTracker.get();
        productListTabFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        productListTabFragment.networkStateObserver = this.component.networkStateObserver.get();
        // Resolved from its provider; the instance is not kept.
        AppStateBase appStateBase = this.component.httpClientProvider.get();
        productListTabFragment.endpoint = this.component.endpoint.get();
        productListTabFragment.filterManager = this.component.filterManager.get();
    }
}
