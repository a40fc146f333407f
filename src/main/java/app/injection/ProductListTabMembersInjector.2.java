/*
 * Sets up a product list tab fragment. The navigator comes from the product search subcomponent's
 * createViewDependencies, and the analytics tracker, view model factory, network state observer,
 * endpoint and filter manager come from the app component.
 */
package app.injection;

import app.productlist.ProductListTabFragment;
import dagger.android.AndroidInjector;

public final class ProductListTabMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final ProductSearchSubcomponent otherModule;

    public ProductListTabMembersInjector(AppComponent component, ProductSearchSubcomponent otherModule) {
        this.component = component;
        this.otherModule = otherModule;
    }

    /**
     * Fields are assigned in the order written. If a provider throws midway, fields already set
     * stay set and the later ones are left unset.
     */
    @Override
    public final void inject(Object instance) {
        ((ProductListTabFragment) instance).navigator = otherModule.createViewDependencies();
        ((ProductListTabFragment) instance).firebaseAnalyticsManager = component.analyticsTrackerProvider.get();
        ((ProductListTabFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
        ((ProductListTabFragment) instance).networkStateObserver = component.networkStatusMonitorProvider.get();
        component.httpClientProvider.get();
        ((ProductListTabFragment) instance).endpoint = component.endpointProvider.get();
        ((ProductListTabFragment) instance).filterManager = component.filterManagerProvider.get();
    }
}
