/*
 * Injects a PayCardFragment by setting only its view-model factory, which the static
 * AppComponent.viewModelFactory helper builds from the stored app component on each inject call.
 */
package app.injection;

import paycard.PayCardFragment;
import dagger.android.AndroidInjector;

public final class BannerMembersInjector implements AndroidInjector<PayCardFragment> {
  public final AppComponent component;

  public BannerMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(PayCardFragment instance) {
    injectMembers(instance);
  }

  private PayCardFragment injectMembers(PayCardFragment instance) {
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    return instance;
  }
}
