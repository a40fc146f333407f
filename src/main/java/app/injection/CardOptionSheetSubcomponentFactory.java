/*
 * Builds a CardOptionSheetSubcomponent for each sheet from the stored app component.
 */
package app.injection;

import app.payment2.CardOptionSheet;
import dagger.android.AndroidInjector;

public final class CardOptionSheetSubcomponentFactory
    implements AndroidInjector.Factory<CardOptionSheet> {
  public final AppComponent appComponent;

  public CardOptionSheetSubcomponentFactory(AppComponent appComponent, CardListActivitySubcomponent cardListActivitySubcomponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<CardOptionSheet> create(CardOptionSheet instance) {
    // Throws NullPointerException on a null sheet, before any injector is created.
    instance.getClass();
    return new CardOptionSheetSubcomponent(appComponent);
  }
}
