/*
 * Fills a ProductListTabFragment's navigator from the DeepLinkActivityComponent, and its analytics
 * manager, view-model factory, network state observer, product cache and filter manager from the
 * app component. The cast runs first, so any other type throws ClassCastException before a field
 * is set. Because the navigator comes from the activity component, fragments injected through
 * different activity components get navigators from different sources.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.productlist.ProductListTabFragment;

public final class ProductListTabFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent activityComponent;

    public ProductListTabFragmentMembersInjector(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object obj) {
        ProductListTabFragment productListTabFragment = (ProductListTabFragment) obj;
        productListTabFragment.navigator = this.activityComponent.createNavigator();
        productListTabFragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        productListTabFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        productListTabFragment.networkStateObserver = this.component.networkStateObserver.get();
        this.component.featureFlagsConfiguration.get();
        productListTabFragment.productCache = this.component.productCache.get();
        productListTabFragment.filterManager = this.component.filterManager.get();
    }
}
