/*
 * Fills a SearchFilterDialogFragment with a navigator from the DeepLinkActivityComponent and with
 * the view-model factory, region preferences, network state observer, analytics manager and
 * feature flags from the app component. The cast runs before any assignment, so a wrong type
 * throws ClassCastException and leaves every field unset.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.search.filter.SearchFilterDialogFragment;

public final class SearchFilterDialogFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent activityComponent;

    public SearchFilterDialogFragmentMembersInjector(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.component = appComponent;
        this.activityComponent = deepLinkActivityComponent;
    }

    @Override
    public final void inject(Object obj) {
        SearchFilterDialogFragment searchFilterDialogFragment = (SearchFilterDialogFragment) obj;
        searchFilterDialogFragment.navigator = this.activityComponent.createNavigator();
        searchFilterDialogFragment.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        searchFilterDialogFragment.regionPreferences = this.component.regionPreferences.get();
        searchFilterDialogFragment.networkStateObserver = this.component.networkStateObserver.get();
        searchFilterDialogFragment.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        searchFilterDialogFragment.featureFlagsConfiguration = this.component.featureFlagsConfiguration.get();
    }
}
