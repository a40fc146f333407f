/*
 * Creates injectors for SettingsFragment. Each create call returns a new SettingsMembersInjector
 * that needs only the app component, which is the sole value this factory stores.
 */
package app.injection;

import app.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public final class FeatureSubcomponentFactory implements AndroidInjector.Factory<SettingsFragment> {
  public final AppComponent component;

  public FeatureSubcomponentFactory(AppComponent component, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<SettingsFragment> create(SettingsFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new SettingsMembersInjector(component);
  }
}
