package app.injection;

import ft.a_2;

public final class ShippingProvider implements a_2<Object> {
  public final DeepLinkActivityComponent module;

  public ShippingProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call builds a new factory from the module's app component and subcomponent.
    return new FeatureListSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
