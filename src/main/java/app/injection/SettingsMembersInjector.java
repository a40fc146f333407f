/*
 * Injects a SettingsFragment by setting only its view-model factory, built by the static
 * AppComponent.viewModelFactory helper from the app component given to the constructor.
 */
package app.injection;

import app.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public final class SettingsMembersInjector implements AndroidInjector<SettingsFragment> {
  public final AppComponent component;

  public SettingsMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(SettingsFragment instance) {
    injectPaymentDataManager(instance);
  }

  private void injectPaymentDataManager(SettingsFragment instance) {
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
  }
}
