package app.injection;

import ft.a_2;

public final class BasketProvider implements a_2<Object> {
  public final DeepLinkActivityComponent module;

  public BasketProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call returns a new factory made from this module's app component and subcomponent.
    return new ActivityInjectorSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
