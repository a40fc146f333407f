/*
 * Each get call returns a new PaymentSubcomponentFactory built from the app component and
 * subcomponent held by the given DeepLinkActivityComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentProvider implements Provider<Object> {
  public final DeepLinkActivityComponent module;

  public PaymentProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new PaymentSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
