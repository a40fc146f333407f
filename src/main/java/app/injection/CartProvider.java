/*
 * Each get call returns a new HistorySubcomponentFactory built from the app component and
 * subcomponent that the given CardListActivitySubcomponent holds.
 */
package app.injection;

import javax.inject.Provider;

public final class CartProvider implements Provider<Object> {
  public final CardListActivitySubcomponent module;

  public CartProvider(CardListActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new HistorySubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
