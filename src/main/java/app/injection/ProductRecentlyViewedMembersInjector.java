/*
 * Injects a recently viewed product fragment with a navigator from the home activity component's
 * createPresenterDependencies. It also sets an analytics manager, a view model factory and a
 * network state observer taken from the app component.
 */
package app.injection;

import app.productlist.ProductRecentlyViewedFragment;
import dagger.android.AndroidInjector;

public final class ProductRecentlyViewedMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final HomeActivityComponent activityModule;

    public ProductRecentlyViewedMembersInjector(AppComponent component, HomeActivityComponent activityModule) {
        this.component = component;
        this.activityModule = activityModule;
    }

    /**
     * The cast is evaluated before each right-hand side, so an instance that is not a
     * ProductRecentlyViewedFragment is left untouched.
     */
    @Override
    public final void inject(Object instance) {
        ((ProductRecentlyViewedFragment) instance).navigator = activityModule.createPresenterDependencies();
        ((ProductRecentlyViewedFragment) instance).firebaseAnalyticsManager = component.firebaseAnalyticsManagerProvider.get();
        ((ProductRecentlyViewedFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
        ((ProductRecentlyViewedFragment) instance).networkStateObserver = component.networkStatusMonitorProvider.get();
    }
}
