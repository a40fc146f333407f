/*
 * Injects a ProductSearchFragment with a navigator built by its product search subcomponent, a
 * view model factory from the app component, and a fresh debounce source.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import productsearch.ProductSearchFragment;

public final class ProductSearchFragmentSubcomponent
    implements AndroidInjector<ProductSearchFragment> {
  public final AppComponent appComponent;

  public final ProductSearchSubcomponent productSearchSubcomponent;

  public ProductSearchFragmentSubcomponent(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
    this.appComponent = appComponent;
    this.productSearchSubcomponent = productSearchSubcomponent;
  }

  @Override
  public void inject(ProductSearchFragment instance) {
    // The navigator comes from the search subcomponent, not from the app component, and
    // createViewDependencies runs on each injection.
    instance.navigator = productSearchSubcomponent.createViewDependencies();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    // Obtained but not stored on the fragment.
    appComponent.getNetworkStatusMonitor();
    // Every inject call creates its own DebouncedBooleanSource.
    instance.doubleClickPreventer = new DebouncedBooleanSource();
  }
}
