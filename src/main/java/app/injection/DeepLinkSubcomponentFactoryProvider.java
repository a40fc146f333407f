/*
 * Supplies a new DeepLinkSubcomponentFactory on every get call, built from the deep-link activity
 * component's parentComponent and selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkSubcomponentFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public DeepLinkSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new DeepLinkSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.selfComponent);
  }
}
