/*
 * Injects a CardMenuBottomSheet with a single dependency, a view model factory built from the app
 * component through AppComponent's static helper on each inject call.
 */
package app.injection;

import app.payment2.CardMenuBottomSheet;
import dagger.android.AndroidInjector;

public final class CardMenuBottomSheetInjector implements AndroidInjector<CardMenuBottomSheet> {
  public final AppComponent appComponent;

  public CardMenuBottomSheetInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(CardMenuBottomSheet instance) {
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
  }
}
