/*
 * Sets a HomeFragment's dependencies, taking the navigator from the activity-level component and
 * every other value from the app component. The cast runs first, so a wrong type throws
 * ClassCastException before any field is set. The view-model factory comes from
 * AppComponent.createViewModelFactory, and the DebouncedBooleanSource is constructed here, while
 * the remaining values come from AppComponent providers.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import app.home3.HomeFragment;

public final class HomeFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent activityComponent;

    public HomeFragmentMembersInjector(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object obj) {
        HomeFragment homeFragment = (HomeFragment) obj;
        homeFragment.navigator = this.activityComponent.createNavigator();
        homeFragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        homeFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        homeFragment.productCache = this.component.productCache.get();
        homeFragment.networkStateObserver = this.component.networkStateObserver.get();
        // A new DebouncedBooleanSource for each injected fragment, so two HomeFragment instances
        // never share debounce state.
        homeFragment.doubleClickPreventer = new DebouncedBooleanSource();
        homeFragment.videoOkHttpClient = this.component.videoOkHttpClient.get();
        homeFragment.featureFlagsConfiguration = this.component.featureFlagsConfiguration.get();
        homeFragment.apiParameter = this.component.apiParameter.get();
    }
}
