/*
 * Injects a SearchContentsFragment hosted under HomeActivityComponent. The navigator is the
 * Navigator that createPresenterDependencies builds around the home activity, and the remaining
 * fields come from the same AppComponent providers that FlutterMembersFromBuilder uses.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.search.SearchContentsFragment;

import dagger.android.AndroidInjector;

public final class FlutterMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public final HomeActivityComponent homeActivityComponent;

    public FlutterMembersInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent;
        this.homeActivityComponent = homeActivityComponent;
    }

    @Override
    public final void inject(Object instance) {
        SearchContentsFragment fragment = (SearchContentsFragment) instance;
        // Each call builds a new Navigator around the home activity, so fragments injected
        // separately hold separate navigators.
        fragment.navigator = homeActivityComponent.createPresenterDependencies();
        fragment.apiParameter = appComponent.connectivityProvider.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        fragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        fragment.networkStateObserver = appComponent.iqDataManager.get();
        fragment.doubleClickPreventer = new DebouncedBooleanSource();
        fragment.regionPreferences = appComponent.endpointProvider.get();
        fragment.featureFlagsConfiguration = appComponent.httpClientProvider.get();
        fragment.endpoint = appComponent.analyticsTracker.get();
    }
}
