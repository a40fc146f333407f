/*
 * Each get call returns a new FeatureListSubcomponentFactory built from the app component and
 * subcomponent held by the given DeepLinkActivityComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class ShippingProvider implements Provider<Object> {
  public final DeepLinkActivityComponent module;

  public ShippingProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new FeatureListSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
