/*
 * Each get call returns a new HomeActivityInjectorFactory, built from the home activity
 * component's appComponent and self fields as they stand at that moment.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeActivityInjectorFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public HomeActivityInjectorFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new HomeActivityInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
