/*
 * Each get call returns a new CardListSubcomponentFactory built from the app component and
 * subcomponent held by the given CardListActivitySubcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class ConfigProvider implements Provider<Object> {
  public final CardListActivitySubcomponent module;

  public ConfigProvider(CardListActivitySubcomponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new CardListSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
