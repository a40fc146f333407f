/*
 * Creates injectors for BackInStockRegisterCompletedDialog. Each create call returns a new
 * OnboardingMembersInjector holding only the app component, the single value this factory keeps
 * from its constructor.
 */
package app.injection;

import app.catalogue.ui.BackInStockRegisterCompletedDialog;
import dagger.android.AndroidInjector;

public final class HomeSubcomponentFactory implements AndroidInjector.Factory<BackInStockRegisterCompletedDialog> {
  public final AppComponent component;

  public HomeSubcomponentFactory(AppComponent component, OtherModule otherModule) {
    this.component = component;
  }

  @Override
  public AndroidInjector<BackInStockRegisterCompletedDialog> create(BackInStockRegisterCompletedDialog instance) {
    // rejects a null instance
    instance.getClass();
    return new OnboardingMembersInjector(component);
  }
}
