/*
 * Creates a ForceUpdateFragmentSubcomponent for each fragment, passing on the app component and
 * the ForceUpdateActivity component that supplies the fragment's navigator.
 */
package app.injection;

import app.forceupdate.ForceUpdateFragment;
import dagger.android.AndroidInjector;

public final class ForceUpdateFragmentSubcomponentFactory
    implements AndroidInjector.Factory<ForceUpdateFragment> {
  public final AppComponent appComponent;
  public final ForceUpdateActivitySubcomponent forceUpdateActivitySubcomponent;

  public ForceUpdateFragmentSubcomponentFactory(AppComponent appComponent, ForceUpdateActivitySubcomponent forceUpdateActivitySubcomponent) {
    this.appComponent = appComponent;
    this.forceUpdateActivitySubcomponent = forceUpdateActivitySubcomponent;
  }

  @Override
  public AndroidInjector<ForceUpdateFragment> create(ForceUpdateFragment instance) {
    // getClass throws NullPointerException when the fragment is null, before any injector is
    // created.
    instance.getClass();
    return new ForceUpdateFragmentSubcomponent(appComponent, forceUpdateActivitySubcomponent);
  }
}
