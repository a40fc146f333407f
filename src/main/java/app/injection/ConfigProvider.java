package app.injection;

import ft.a_2;

public final class ConfigProvider implements a_2<Object> {
  public final CardListActivitySubcomponent module;

  public ConfigProvider(CardListActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call returns a new factory built from the module's app component and subcomponent.
    return new CardListSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
