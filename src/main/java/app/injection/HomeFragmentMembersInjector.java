package app.injection;

import app.config.DebouncedBooleanSource;
import app.home3.HomeFragment;
import dagger.android.AndroidInjector;

/**
 * Injects HomeFragment. navigator is the only field taken from the HomeActivityComponent; the rest
 * come from the app component.
 */
public final class HomeFragmentMembersInjector implements AndroidInjector<HomeFragment> {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public HomeFragmentMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.component = appComponent;
        this.module = homeActivityComponent;
    }

    @Override // AndroidInjector
    public void inject(HomeFragment homeFragment) {
        homeFragment.navigator = this.module.createPresenterDependencies();
        homeFragment.firebaseAnalyticsManager = this.component.analyticsTracker.get();
        homeFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        homeFragment.endpointConfig = this.component.endpoint.get();
        homeFragment.networkStateObserver = this.component.networkStateObserver.get();
        // A new DebouncedBooleanSource is made per inject call, so each fragment gets its own
        // instance rather than one shared across fragments.
        homeFragment.doubleClickPreventer = new DebouncedBooleanSource();
        homeFragment.videoOkHttpClient = this.component.videoOkHttpClient.get();
        homeFragment.featureFlagsConfiguration = this.component.httpClientProvider.get();
        homeFragment.apiParameter = this.component.connectivityProvider.get();
    }
}
