/*
 * Injection for a BackInStockRegisterCompletedDialog reads the app component's card registration
 * callbacks provider and assigns no field of the dialog. It returns the same dialog object it was
 * given.
 */
package app.injection;

import app.catalogue.ui.BackInStockRegisterCompletedDialog;
import dagger.android.AndroidInjector;

public final class OnboardingMembersInjector implements AndroidInjector<BackInStockRegisterCompletedDialog> {
  public final AppComponent component;

  public OnboardingMembersInjector(AppComponent component
  ) {
    this.component = component;
  }

  @Override
  public void inject(BackInStockRegisterCompletedDialog instance) {
    injectMembers(instance);
  }

  private BackInStockRegisterCompletedDialog injectMembers(BackInStockRegisterCompletedDialog instance) {
    component.cardRegistrationCallbacksProvider.get();
    // rejects a null instance
    instance.getClass();
    return instance;
  }
}
