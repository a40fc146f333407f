/*
 * Creates a HomeSectionInjectorFactory on each get call from the held home activity component's
 * appComponent and self fields; every call yields a separate instance.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeSectionInjectorFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public HomeSectionInjectorFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new HomeSectionInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
