/*
 * Supplies the injector for ProductRankingFragment. Each create call returns a new
 * ForumMembersInjector carrying this factory's app component and deep-link activity module, so
 * every injector made here shares both objects.
 */
package app.injection;

import app.productlist.ProductRankingFragment;
import dagger.android.AndroidInjector;

public final class ForumSubcomponentFactory implements AndroidInjector.Factory<ProductRankingFragment> {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public ForumSubcomponentFactory(AppComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<ProductRankingFragment> create(ProductRankingFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new ForumMembersInjector(component, module);
  }
}
