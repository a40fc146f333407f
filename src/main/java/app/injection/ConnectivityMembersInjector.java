/*
 * Injects a SettingsScreen with a navigator from the deep-link module and, from the app component,
 * an analytics tracker, a view-model factory and a feature-flags configuration.
 */
package app.injection;

import app.settings2.SettingsScreen;
import dagger.android.AndroidInjector;

public final class ConnectivityMembersInjector implements AndroidInjector<SettingsScreen> {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public ConnectivityMembersInjector(
      AppComponent component,
      DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(SettingsScreen instance) {
    injectMembers(instance);
  }

  /**
   * Every provider get runs inside inject, so a provider that throws makes inject fail before the
   * later fields are set.
   */
  private SettingsScreen injectMembers(SettingsScreen instance) {
    instance.navigator = module.navigator();
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    component.connectivityManagerProvider.get();
    instance.featureFlagsConfig = component.featureFlagsConfigProvider.get();
    return instance;
  }
}
