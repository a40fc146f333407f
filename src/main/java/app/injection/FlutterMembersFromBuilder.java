/*
 * Populates a SearchContentsFragment's fields. The navigator comes from the
 * ProductSearchSubcomponent, while every other field is read from AppComponent providers or built
 * new. Under HomeActivityComponent, FlutterMembersInjector fills the same fields but takes the
 * navigator from the home activity instead.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.search.SearchContentsFragment;

import dagger.android.AndroidInjector;

public final class FlutterMembersFromBuilder implements AndroidInjector {
    public final AppComponent appComponent;
    public final ProductSearchSubcomponent productSearchSubcomponent;

    public FlutterMembersFromBuilder(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.appComponent = appComponent;
        this.productSearchSubcomponent = productSearchSubcomponent;
    }

    @Override
    public final void inject(Object instance) {
        SearchContentsFragment fragment = (SearchContentsFragment) instance;
        // createNavigator ties this fragment's navigation to the search subcomponent rather than
        // to HomeActivity.
        fragment.navigator = this.productSearchSubcomponent.createNavigator();
        fragment.apiParameter = appComponent.connectivityProvider.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        fragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        fragment.networkStateObserver = appComponent.iqDataManager.get();
        // Created per injection; no other fragment shares this instance.
        fragment.doubleClickPreventer = new DebouncedBooleanSource();
        fragment.regionPreferences = appComponent.endpointProvider.get();
        fragment.featureFlagsConfiguration = appComponent.httpClientProvider.get();
        fragment.endpoint = appComponent.analyticsTracker.get();
    }
}
