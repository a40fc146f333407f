/*
 * Produces a new DeepLinkActivityInjectorFactory on every get call, passing only the app
 * component's selfComponent reference.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkActivityInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent appComponent;

  public DeepLinkActivityInjectorFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new DeepLinkActivityInjectorFactory(appComponent.selfComponent);
  }
}
