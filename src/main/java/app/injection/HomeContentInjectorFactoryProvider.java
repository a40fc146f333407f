/*
 * Produces a new HomeContentInjectorFactory per get call, passing it the appComponent and self
 * fields of the held home activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeContentInjectorFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public HomeContentInjectorFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new HomeContentInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
