/*
 * Injects a ProductListFrequentlyBoughtFragment with a navigator from the deep-link activity
 * component, and with its analytics manager and view-model factory from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class HomeMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public HomeMembersInjector(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object obj) {
        // The cast checks the concrete fragment type, but the fields are then set through the
        // BaseGlobalMenuFragment declaration, so they are the fields that base type declares.
        app.menu.BaseGlobalMenuFragment productListFrequentlyBoughtFragment = (app.productlist.ProductListFrequentlyBoughtFragment) obj;
        productListFrequentlyBoughtFragment.navigator = this.module.createActivityComponentFactory();
        AppComponent appComponent = this.component;
        productListFrequentlyBoughtFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        productListFrequentlyBoughtFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}
