/*
 * Injects a PickupFragment with two app-wide values: a view model factory built through the static
 * helper, and the analytics tracker from the app component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pickup.PickupFragment;

public final class PickupFragmentSubcomponent implements AndroidInjector<PickupFragment> {
  public final AppComponent appComponent;

  public PickupFragmentSubcomponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public void inject(PickupFragment instance) {
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.analyticsTracker2 = appComponent.getAnalyticsTracker2();
  }
}
