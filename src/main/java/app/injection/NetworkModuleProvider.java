/*
 * Each get call returns a new OnboardingSubcomponentFactory from the app component and the
 * HomeActivityComponent itself, not its subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class NetworkModuleProvider implements Provider<Object> {
  public final HomeActivityComponent module;

  public NetworkModuleProvider(HomeActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new OnboardingSubcomponentFactory(module.appComponent, module);
  }
}
