package app.injection;

import ft.a_2;

public final class LocaleProvider implements a_2<Object> {
  public final DeepLinkActivityComponent module;

  public LocaleProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Each call returns a new factory made from this module's app component and subcomponent.
    return new DeeplinkSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
