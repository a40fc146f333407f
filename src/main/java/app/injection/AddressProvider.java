package app.injection;

import ft.a_2;

public final class AddressProvider implements a_2<Object> {
  public final ThirdModule module;

  public AddressProvider(ThirdModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call builds a new factory from this module's app component and subcomponent.
    return new QrSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
