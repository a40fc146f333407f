/*
 * Produces a new SortSubcomponentFactory on each get call, reading appComponent and selfComponent
 * from the product search subcomponent every time.
 */
package app.injection;

import javax.inject.Provider;

public final class SortSubcomponentFactoryProvider implements Provider<Object> {
   public final ProductSearchSubcomponent dependencies;

   public SortSubcomponentFactoryProvider(ProductSearchSubcomponent dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final Object get() {
      ProductSearchSubcomponent productSearchSubcomponent = this.dependencies;
      return new SortSubcomponentFactory(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
   }
}
