/*
 * Injects a ProductRecommendationFragment with three fields: the navigator from the deep-link
 * activity module, plus the analytics tracker and view-model factory from the app component.
 */
package app.injection;

import app.productlist.ProductRecommendationFragment;
import dagger.android.AndroidInjector;

public final class CheckoutMembersInjector implements AndroidInjector<ProductRecommendationFragment> {
  public final AppComponent component;

  public final DeepLinkActivityComponent module;

  public CheckoutMembersInjector(
      AppComponent component,
      DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(ProductRecommendationFragment instance) {
    injectMembers(instance);
  }

  /**
   * Assigns the fields in place and returns the same fragment; fields other than these three are
   * left as they were.
   */
  private ProductRecommendationFragment injectMembers(ProductRecommendationFragment instance) {
    instance.navigator = module.navigator();
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    return instance;
  }
}
