/*
 * Injects a FavoriteActionMenuDialog with a navigator from the home activity component and with an
 * analytics tracker, view-model factory and endpoint from the app component.
 */
package app.injection;

import app.favoritemenu.FavoriteActionMenuDialog;
import dagger.android.AndroidInjector;

public final class ProfileMembersInjector implements AndroidInjector<FavoriteActionMenuDialog> {
  public final AppComponent component;

  public final HomeActivityComponent module;

  public ProfileMembersInjector(AppComponent component,
      HomeActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(FavoriteActionMenuDialog instance) {
    injectMembers(instance);
  }

  /**
   * Writes the fields in place in this order and returns the same dialog; a provider that throws
   * leaves the later fields unset.
   */
  private FavoriteActionMenuDialog injectMembers(FavoriteActionMenuDialog instance) {
    instance.navigator = module.navigator();
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.endpoint = component.endpointProvider.get();
    component.connectivityManagerProvider.get();
    return instance;
  }
}
