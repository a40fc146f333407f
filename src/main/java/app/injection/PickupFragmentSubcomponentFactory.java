/*
 * Creates a PickupFragmentSubcomponent for each fragment, built from the stored app component
 * alone.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pickup.PickupFragment;

public final class PickupFragmentSubcomponentFactory
    implements AndroidInjector.Factory<PickupFragment> {
  public final AppComponent appComponent;

  public PickupFragmentSubcomponentFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<PickupFragment> create(PickupFragment instance) {
    // A null fragment fails here with NullPointerException, before the subcomponent is created.
    instance.getClass();
    return new PickupFragmentSubcomponent(appComponent);
  }
}
