/*
 * Provides a new CheckoutSubcomponentFactory on each get call. It reads appComponent and
 * selfComponent from the product search subcomponent every time, so no factory is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckoutSubcomponentFactoryProvider implements Provider<Object> {
   public final ProductSearchSubcomponent dependencies;

   public CheckoutSubcomponentFactoryProvider(ProductSearchSubcomponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      ProductSearchSubcomponent productSearchSubcomponent = this.dependencies;
      return new CheckoutSubcomponentFactory(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
   }
}
