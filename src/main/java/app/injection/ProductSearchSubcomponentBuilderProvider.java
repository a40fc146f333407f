/*
 * Supplies a new ProductSearchSubcomponentBuilder on each get call, built from the product search
 * subcomponent's appComponent and selfComponent fields; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductSearchSubcomponentBuilderProvider implements Provider<Object> {
  public final ProductSearchSubcomponent productSearchSubcomponent;

  public ProductSearchSubcomponentBuilderProvider(ProductSearchSubcomponent productSearchSubcomponent) {
    this.productSearchSubcomponent = productSearchSubcomponent;
  }

  @Override
  public Object get() {
    return new ProductSearchSubcomponentBuilder(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
  }
}
