/*
 * Builds a new PaymentSubcomponentFactory on each get call from the home activity component's
 * appComponent and self fields; no factory is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class PaymentSubcomponentFactoryProvider implements Provider<Object> {
   public final HomeActivityComponent dependencies;

   public PaymentSubcomponentFactoryProvider(HomeActivityComponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      HomeActivityComponent homeActivityComponent = this.dependencies;
      return new PaymentSubcomponentFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
   }
}
