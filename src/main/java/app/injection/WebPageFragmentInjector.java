/*
 * Injects a WebPageFragment with three values from the app component: an analytics helper, a view
 * model factory built through the static helper, and the product cache.
 */
package app.injection;

import dagger.android.AndroidInjector;
import webpage.WebPageFragment;

public final class WebPageFragmentInjector implements AndroidInjector<WebPageFragment> {
  public final AppComponent appComponent;

  public WebPageFragmentInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(WebPageFragment instance) {
    instance.analyticsHelper = appComponent.getAnalyticsHelper();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.productCache = appComponent.getProductCache();
  }
}
