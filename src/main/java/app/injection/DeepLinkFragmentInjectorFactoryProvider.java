/*
 * Builds a new DeepLinkFragmentInjectorFactory on each get call from the deep-link activity
 * component's parentComponent and selfComponent, so every factory is tied to that one activity
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkFragmentInjectorFactoryProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public DeepLinkFragmentInjectorFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new DeepLinkFragmentInjectorFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.selfComponent);
  }
}
