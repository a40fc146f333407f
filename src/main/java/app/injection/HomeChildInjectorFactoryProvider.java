/*
 * Returns a new HomeChildInjectorFactory on every get call, built from the home activity
 * component's appComponent and selfComponent fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeChildInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivityComponent homeActivityComponent;

  public HomeChildInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
    this.homeActivityComponent = homeActivityComponent;
  }

  @Override
  public Object get() {
    return new HomeChildInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.selfComponent);
  }
}
