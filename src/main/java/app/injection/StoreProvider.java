package app.injection;

import ft.a_2;

public final class StoreProvider implements a_2<Object> {
  public final CardListActivitySubcomponent module;

  public StoreProvider(CardListActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call returns a new factory built from the module's app component and subcomponent.
    return new CardHistorySubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
