/*
 * Returns a new HomeScreenInjectorFactory whenever get is called, built from the stored home
 * activity component's appComponent and self fields, with nothing cached.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeScreenInjectorFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public HomeScreenInjectorFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new HomeScreenInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
