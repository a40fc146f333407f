/*
 * Each get call returns a new HomeHistorySubcomponentFactory from the app component and
 * subcomponent of the given HomeActivityComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class HistoryProvider implements Provider<Object> {
  public final HomeActivityComponent module;

  public HistoryProvider(HomeActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new HomeHistorySubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
