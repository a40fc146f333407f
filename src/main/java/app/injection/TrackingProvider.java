/*
 * Each get call creates a new WallpaperDetailSubcomponentFactory from the app component and
 * subcomponent held by the given ThirdModule.
 */
package app.injection;

import javax.inject.Provider;

public final class TrackingProvider implements Provider<Object> {
  public final ThirdModule module;

  public TrackingProvider(ThirdModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new WallpaperDetailSubcomponentFactory(module.appComponent, module.subcomponent);
  }
}
