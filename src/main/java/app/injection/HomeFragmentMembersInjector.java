/*
 * Fills each field of the home fragment that is injected here. The navigator is built by the home
 * activity component, and a new DebouncedBooleanSource is made per injection. The remaining
 * services are read from the app component's providers or from its static view model factory
 * helper.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.home3.HomeFragment;
import dagger.android.AndroidInjector;

public final class HomeFragmentMembersInjector implements AndroidInjector<HomeFragment> {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public HomeFragmentMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector
    public void inject(HomeFragment homeFragment) {
        // Unlike the other fields, this comes from the home activity component rather than the app
        // component.
        homeFragment.navigator = this.module.createPresenterDependencies();
        homeFragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        homeFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        homeFragment.endpoint = this.component.analyticsTracker.get();
        homeFragment.networkStateObserver = this.component.networkStatusMonitorProvider.get();
        // Created per inject call, so no two injected home fragments share debounce state.
        homeFragment.doubleClickPreventer = new DebouncedBooleanSource();
        homeFragment.videoOkHttpClient = this.component.okHttpClientProvider.get();
        homeFragment.featureFlagsConfiguration = this.component.httpClientProvider.get();
        homeFragment.apiParameter = this.component.connectivityProvider.get();
    }
}
