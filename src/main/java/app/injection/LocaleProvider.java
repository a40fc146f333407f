/*
 * Each get call returns a new DeeplinkSubcomponentFactory built from the app component and
 * subcomponent held by the given DeepLinkActivityComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class LocaleProvider implements Provider<Object> {
  public final DeepLinkActivityComponent module;

  public LocaleProvider(DeepLinkActivityComponent module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new DeeplinkSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
