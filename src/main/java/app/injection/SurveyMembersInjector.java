/*
 * Injects a ProductSearchFragment with a navigator from the home activity component, a view-model
 * factory from the app component and its own new DebouncedBooleanSource.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.config.NetworkStatusMonitor;
import dagger.android.AndroidInjector;

public final class SurveyMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent homeComponent;

    public SurveyMembersInjector(AppComponent component, HomeActivityComponent homeComponent) {
        this.component = component;
        this.homeComponent = homeComponent;
    }

    @Override
    public final void inject(Object obj) {
        productsearch.ProductSearchFragment productSearchFragment = (productsearch.ProductSearchFragment) obj;
        // The navigator is set first, so a null homeComponent throws before the other fields are
        // touched.
        productSearchFragment.navigator = this.homeComponent.createPresenterDependencies();
        AppComponent appComponent = this.component;
        productSearchFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        NetworkStatusMonitor networkStatusMonitor = appComponent.networkStateObserver.get();
        // A new DebouncedBooleanSource is created on each inject call, so no two fragments share
        // one instance.
        productSearchFragment.doubleClickPreventer = new DebouncedBooleanSource();
    }
}
