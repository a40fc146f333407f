/*
 * Supplies a new DeepLinkSubcomponentBuilder on every get call, built from the deep-link activity
 * component's parentComponent and selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkSubcomponentBuilderProvider implements Provider<Object> {
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public DeepLinkSubcomponentBuilderProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public Object get() {
    return new DeepLinkSubcomponentBuilder(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.selfComponent);
  }
}
