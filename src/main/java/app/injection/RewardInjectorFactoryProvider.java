/*
 * Returns a new RewardInjectorFactory on every get call, built from the deep-link activity
 * component's parentComponent and self fields, with nothing kept between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class RewardInjectorFactoryProvider implements Provider<Object> {
   public final DeepLinkActivityComponent dependencies;

   public RewardInjectorFactoryProvider(DeepLinkActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      DeepLinkActivityComponent deepLinkActivityComponent = this.dependencies;
      return new RewardInjectorFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
   }
}
