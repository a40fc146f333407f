/*
 * Supplies ProductListFragment injectors. Each create call returns a new ReviewMembersInjector
 * carrying this factory's app component and deep-link activity module, so every injector shares
 * the same two objects.
 */
package app.injection;

import app.productlist.ProductListFragment;
import dagger.android.AndroidInjector;

public final class ReviewSubcomponentFactory implements AndroidInjector.Factory<ProductListFragment> {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public ReviewSubcomponentFactory(AppComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<ProductListFragment> create(ProductListFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new ReviewMembersInjector(component, module);
  }
}
