/*
 * Injects a frequently bought product list fragment with a navigator from the home activity
 * component, an analytics manager from the app component's provider, and a view model factory.
 */
package app.injection;

import app.productlist.ProductListFrequentlyBoughtFragment;
import dagger.android.AndroidInjector;

public final class ProductListFrequentlyBoughtMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final HomeActivityComponent activityModule;

    public ProductListFrequentlyBoughtMembersInjector(AppComponent component, HomeActivityComponent activityModule) {
        this.component = component;
        this.activityModule = activityModule;
    }

    /**
     * The cast is evaluated before each right-hand side, so an instance of the wrong type throws
     * ClassCastException before any field is set or the navigator is built.
     */
    @Override
    public final void inject(Object instance) {
        ((ProductListFrequentlyBoughtFragment) instance).navigator = activityModule.createPresenterDependencies();
        ((ProductListFrequentlyBoughtFragment) instance).firebaseAnalyticsManager = component.firebaseAnalyticsManagerProvider.get();
        ((ProductListFrequentlyBoughtFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
    }
}
