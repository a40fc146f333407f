/*
 * Sets only the view model factory on a CardOptionSheet, creating it from the app component each
 * time inject runs; no other field of the sheet is touched.
 */
package app.injection;

import app.payment2.CardOptionSheet;
import dagger.android.AndroidInjector;

public final class CardOptionSheetSubcomponent implements AndroidInjector<CardOptionSheet> {
  public final AppComponent appComponent;

  public CardOptionSheetSubcomponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(CardOptionSheet instance) {
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
  }
}
