/*
 * Fills a SearchFilterDialogFragment with a navigator from the web-view module and, from the app
 * component, its view-model factory, region preferences, network state monitor, analytics tracker
 * and endpoint.
 */
package app.injection;

import app.search.filter.SearchFilterDialogFragment;
import dagger.android.AndroidInjector;

public final class FilterMembersInjector implements AndroidInjector<SearchFilterDialogFragment> {
  public final AppComponent component;

  public final WebViewSubcomponentModule module;

  public FilterMembersInjector(AppComponent component, WebViewSubcomponentModule module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(SearchFilterDialogFragment instance) {
    injectMembers(instance);
  }

  /**
   * Assignments run top to bottom and stop at the first provider that throws, which leaves the
   * fields after it unset; on success the same dialog object is returned.
   */
  private SearchFilterDialogFragment injectMembers(SearchFilterDialogFragment instance) {
    instance.navigator = module.navigator();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.regionPreferences = component.regionPreferencesProvider.get();
    instance.networkStateMonitor = component.networkStateMonitorProvider.get();
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    instance.endpoint = component.endpointProvider.get();
    return instance;
  }
}
