/*
 * Builds a PickupStoreChangeSheetSubcomponent for each sheet, handing on the app component and the
 * deep-link activity component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pickup.PickupStoreChangeSheet;

public final class PickupStoreChangeSheetSubcomponentFactory
    implements AndroidInjector.Factory<PickupStoreChangeSheet> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public PickupStoreChangeSheetSubcomponentFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public AndroidInjector<PickupStoreChangeSheet> create(PickupStoreChangeSheet instance) {
    // getClass throws NullPointerException for a null sheet, so create fails before any
    // allocation.
    instance.getClass();
    return new PickupStoreChangeSheetSubcomponent(appComponent, deepLinkActivityComponent);
  }
}
