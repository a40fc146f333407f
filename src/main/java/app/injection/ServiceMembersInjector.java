/*
 * Injects the back-in-stock registration completed dialog by setting only its view-model factory,
 * which is built from the app component each time inject runs.
 */
package app.injection;

import app.catalogue.ui.BackInStockRegisterCompletedDialog;
import dagger.android.AndroidInjector;

public final class ServiceMembersInjector implements AndroidInjector<BackInStockRegisterCompletedDialog> {
   public final AppComponent component;

   public ServiceMembersInjector(AppComponent component) {
      this.component = component;
   }

   @Override
   public final void inject(BackInStockRegisterCompletedDialog instance) {
      instance.viewModelFactory = AppComponent.createViewModelFactory(this.component);
   }
}
