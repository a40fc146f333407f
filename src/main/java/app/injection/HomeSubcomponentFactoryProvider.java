/*
 * Returns a new HomeSubcomponentFactory on every get call, built from the home activity
 * component's appComponent and selfComponent fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeSubcomponentFactoryProvider implements Provider<Object> {
  public final HomeActivityComponent homeActivityComponent;

  public HomeSubcomponentFactoryProvider(HomeActivityComponent homeActivityComponent) {
    this.homeActivityComponent = homeActivityComponent;
  }

  @Override
  public Object get() {
    return new HomeSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.selfComponent);
  }
}
