/*
 * Fills a PickupStoreChangeSheet with a navigator from the deep-link activity component, a view
 * model factory from the app component, and a debounce source of its own.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import pickup.PickupStoreChangeSheet;

public final class PickupStoreChangeSheetSubcomponent
    implements AndroidInjector<PickupStoreChangeSheet> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public PickupStoreChangeSheetSubcomponent(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public void inject(PickupStoreChangeSheet instance) {
    // The navigator is built from the hosting deep-link activity's component on every inject call.
    instance.navigator = deepLinkActivityComponent.createActivityComponentFactory();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    // A new DebouncedBooleanSource per injection means separate sheets never share one.
    instance.doubleClickPreventer = new DebouncedBooleanSource();
  }
}
