/*
 * Creates the injector for a ProductSearchFragment shown under the deep-link activity, handing on
 * both the app component and that activity's component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import productsearch.ProductSearchFragment;

public final class DeepLinkProductSearchFragmentSubcomponentFactory
    implements AndroidInjector.Factory<ProductSearchFragment> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public DeepLinkProductSearchFragmentSubcomponentFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public AndroidInjector<ProductSearchFragment> create(ProductSearchFragment instance) {
    // getClass throws NullPointerException on a null fragment, so a missing instance is reported
    // here rather than later.
    instance.getClass();
    return new DeepLinkProductSearchFragmentSubcomponent(appComponent, deepLinkActivityComponent);
  }
}
