/*
 * Sets every dependency of a SearchContentsFragment: the navigator from the
 * DeepLinkActivityComponent, and the API parameter, view-model factory, analytics manager, network
 * state observer, region preferences, feature flags and product cache from the app component. The
 * cast runs first, so any other type throws ClassCastException before a field is set. Only the
 * DebouncedBooleanSource is constructed directly here.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import app.search.SearchContentsFragment;

public final class SearchContentsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent activityComponent;

    public SearchContentsFragmentMembersInjector(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object obj) {
        SearchContentsFragment searchContentsFragment = (SearchContentsFragment) obj;
        searchContentsFragment.navigator = this.activityComponent.createNavigator();
        searchContentsFragment.apiParameter = this.component.apiParameter.get();
        searchContentsFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        searchContentsFragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        searchContentsFragment.networkStateObserver = this.component.networkStateObserver.get();
        // A new DebouncedBooleanSource for each injected fragment, so debounce state is never
        // shared between SearchContentsFragment instances.
        searchContentsFragment.doubleClickPreventer = new DebouncedBooleanSource();
        searchContentsFragment.regionPreferences = this.component.regionPreferences.get();
        searchContentsFragment.featureFlagsConfiguration = this.component.featureFlagsConfiguration.get();
        searchContentsFragment.productCache = this.component.productCache.get();
    }
}
