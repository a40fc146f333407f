/*
 * Returns a new HomeFragmentInjectorFactory on every get call, built from the home activity
 * component's appComponent and self fields; no instance is reused.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeFragmentInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivityComponent homeActivityComponent;

  public HomeFragmentInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
    this.homeActivityComponent = homeActivityComponent;
  }

  @Override
  public Object get() {
    return new HomeFragmentInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
  }
}
