package app.injection;

import ft.a_2;

public final class OrderProvider implements a_2<Object> {
  public final HomeActivityComponent module;

  public OrderProvider(HomeActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call builds a new factory from the module's app component and subcomponent.
    return new ProductSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
