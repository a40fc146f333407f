/*
 * Creates an ActivityMembersInjector for each FlutterNavigationFragment, built from the app
 * component and the home activity component.
 */
package app.injection;

import app.flutter3.FlutterNavigationFragment;
import dagger.android.AndroidInjector;

public final class FlutterNavigationFragmentSubcomponentFactory
    implements AndroidInjector.Factory<FlutterNavigationFragment> {
  public final AppComponent appComponent;
  public final HomeActivityComponent homeActivityComponent;

  public FlutterNavigationFragmentSubcomponentFactory(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
    this.appComponent = appComponent;
    this.homeActivityComponent = homeActivityComponent;
  }

  @Override
  public AndroidInjector<FlutterNavigationFragment> create(FlutterNavigationFragment instance) {
    // getClass throws NullPointerException on a null fragment, so no injector is returned for a
    // missing instance.
    instance.getClass();
    return new ActivityMembersInjector(appComponent, homeActivityComponent);
  }
}
