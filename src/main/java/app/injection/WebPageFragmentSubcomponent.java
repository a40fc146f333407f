/*
 * Sets the same three WebPageFragment fields as WebPageFragmentInjector: analytics helper, view
 * model factory and product cache, all from the app component and read at inject time.
 */
package app.injection;

import dagger.android.AndroidInjector;
import webpage.WebPageFragment;

public final class WebPageFragmentSubcomponent implements AndroidInjector<WebPageFragment> {
  public final AppComponent appComponent;

  public WebPageFragmentSubcomponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(WebPageFragment instance) {
    instance.analyticsHelper = appComponent.getAnalyticsHelper();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.productCache = appComponent.getProductCache();
  }
}
