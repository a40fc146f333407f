/*
 * Injects a ProductListFragment shown inside the deep link activity. Its navigator comes from the
 * activity component, and every other field comes from the app component or is a newly made
 * object.
 */
package app.injection;

import common.ScreenTracker;
import dagger.android.AndroidInjector;
import app.category.ProductListFragment;

public final class DeepLinkProductListFragmentInjector implements AndroidInjector {
    public final DeepLinkActivityComponent component;
    public final AppComponent appComponent;

    public DeepLinkProductListFragmentInjector(AppComponent appComponent, DeepLinkActivityComponent component) {
        this.appComponent = appComponent;
        this.component = component;
    }

    @Override
    public final void inject(Object obj) {
        ProductListFragment fragment = (ProductListFragment) obj;
        // DeepLinkActivityComponent.navigator() constructs a new Navigator bound to the deep link
        // activity on every call, so each fragment gets its own instance.
        fragment.navigator = this.component.navigator();
        AppComponent app = this.appComponent;
        fragment.viewModelFactory = AppComponent.viewModelFactory(app);
        fragment.analytics = app.analyticsProvider.get();
        // A new ScreenTracker is made for each injection rather than taken from a provider.
        fragment.screenTracker = new ScreenTracker();
        fragment.accountRepository = app.accountRepositoryProvider.get();
        fragment.remoteConfig = app.remoteConfigProvider.get();
        fragment.configuration = app.configurationProvider.get();
    }
}
