/*
 * Creates a ProductSearchFragmentSubcomponent for each fragment from the app component and the
 * product search subcomponent that supplies its navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;
import productsearch.ProductSearchFragment;

public final class ProductSearchFragmentSubcomponentFactory
    implements AndroidInjector.Factory<ProductSearchFragment> {
  public final AppComponent appComponent;
  public final ProductSearchSubcomponent productSearchSubcomponent;

  public ProductSearchFragmentSubcomponentFactory(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
    this.appComponent = appComponent;
    this.productSearchSubcomponent = productSearchSubcomponent;
  }

  @Override
  public AndroidInjector<ProductSearchFragment> create(ProductSearchFragment instance) {
    // getClass throws NullPointerException on a null fragment, before the subcomponent is built.
    instance.getClass();
    return new ProductSearchFragmentSubcomponent(appComponent, productSearchSubcomponent);
  }
}
