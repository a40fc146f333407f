package app.injection;

import javax.inject.Provider;

public final class ProductSearchInjectorFactoryProvider implements Provider<Object> {
  public final ProductSearchSubcomponent productSearchSubcomponent;

  public ProductSearchInjectorFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
    this.productSearchSubcomponent = productSearchSubcomponent;
  }

  /**
   * Each call creates a new factory from the product search component's app component.
   */
  @Override
  public Object get() {
    return new ProductSearchInjectorFactory(productSearchSubcomponent.appComponent);
  }
}
