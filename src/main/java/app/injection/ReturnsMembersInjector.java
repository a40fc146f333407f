/*
 * Injects a ProductRecentlyViewedFragment with a navigator from the deep-link activity component,
 * and with its analytics manager, view-model factory and network state observer from the app
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class ReturnsMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public ReturnsMembersInjector(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object obj) {
        app.productlist.ProductRecentlyViewedFragment productRecentlyViewedFragment = (app.productlist.ProductRecentlyViewedFragment) obj;
        // The fields are set in order, so if the navigator call throws, the fragment is left with
        // none of its dependencies.
        productRecentlyViewedFragment.navigator = this.module.createActivityComponentFactory();
        AppComponent appComponent = this.component;
        productRecentlyViewedFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        productRecentlyViewedFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        productRecentlyViewedFragment.networkStateObserver = appComponent.networkStateObserver.get();
    }
}
