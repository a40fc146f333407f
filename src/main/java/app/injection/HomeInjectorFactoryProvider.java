/*
 * Each get call builds a fresh HomeInjectorFactory from the home activity component's appComponent
 * and self fields, without caching.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeInjectorFactoryProvider implements Provider<Object> {
  public final HomeActivityComponent homeActivityComponent;

  public HomeInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
    this.homeActivityComponent = homeActivityComponent;
  }

  @Override
  public Object get() {
    return new HomeInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
  }
}
