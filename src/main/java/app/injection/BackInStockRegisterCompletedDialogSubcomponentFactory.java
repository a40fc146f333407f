/*
 * Creates a BackInStockRegisterCompletedDialogSubcomponent for each dialog, built from the app
 * component alone.
 */
package app.injection;

import app.catalogue.ui.BackInStockRegisterCompletedDialog;
import dagger.android.AndroidInjector;

public final class BackInStockRegisterCompletedDialogSubcomponentFactory
    implements AndroidInjector.Factory<BackInStockRegisterCompletedDialog> {
  public final AppComponent appComponent;

  public BackInStockRegisterCompletedDialogSubcomponentFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<BackInStockRegisterCompletedDialog> create(
      BackInStockRegisterCompletedDialog instance) {
    // A null dialog makes getClass throw NullPointerException before any injector is built.
    instance.getClass();
    return new BackInStockRegisterCompletedDialogSubcomponent(appComponent);
  }
}
