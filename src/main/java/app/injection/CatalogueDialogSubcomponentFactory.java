/*
 * Creates an injector for a CatalogueDialog and hands on both the app component and the home
 * activity component it holds.
 */
package app.injection;

import app.catalogue.ui.CatalogueDialog;
import dagger.android.AndroidInjector;

public final class CatalogueDialogSubcomponentFactory
    implements AndroidInjector.Factory<CatalogueDialog> {
  public final AppComponent appComponent;
  public final HomeActivityComponent homeActivityComponent;

  public CatalogueDialogSubcomponentFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
    this.appComponent = appComponent;
    this.homeActivityComponent = homeActivityComponent;
  }

  @Override
  public AndroidInjector<CatalogueDialog> create(CatalogueDialog instance) {
    // Calling getClass fails fast with NullPointerException when the dialog is null.
    instance.getClass();
    return new CatalogueDialogSubcomponent(appComponent, homeActivityComponent);
  }
}
