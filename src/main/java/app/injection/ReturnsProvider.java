package app.injection;

import ft.a_2;

public final class ReturnsProvider implements a_2<Object> {
  public final HomeActivityComponent module;

  public ReturnsProvider(HomeActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call builds a new factory from the module's app component and subcomponent.
    return new InformationSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
