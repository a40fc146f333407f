/*
 * Builds a new StoreSubcomponentFactory on every get call from the home activity component's
 * appComponent and self fields; no instance is kept.
 */
package app.injection;

import javax.inject.Provider;

public final class StoreSubcomponentFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public StoreSubcomponentFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new StoreSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
