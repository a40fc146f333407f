/*
 * Fills a StoreListFilterDialog's four fields: a new debounce source, plus three values from the
 * app component, namely the view model factory, the network status monitor and the analytics
 * tracker.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import storefilter.StoreListFilterDialog;

public final class StoreListFilterDialogInjector implements AndroidInjector<StoreListFilterDialog> {
  public final AppComponent appComponent;

  public StoreListFilterDialogInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(StoreListFilterDialog instance) {
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    // The eventTracker field receives the value of getNetworkStatusMonitor.
    instance.eventTracker = appComponent.getNetworkStatusMonitor();
    // The debounce source is created per injection rather than taken from the app component.
    instance.doubleClickPreventer = new DebouncedBooleanSource();
    instance.firebaseAnalyticsManager = appComponent.getAnalyticsTracker2();
  }
}
