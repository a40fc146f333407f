/*
 * Each get call creates a fresh DeepLinkInjectorFactory from the deep-link activity component's
 * parentComponent and selfComponent fields; no result is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkInjectorFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public DeepLinkInjectorFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new DeepLinkInjectorFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.selfComponent);
  }
}
