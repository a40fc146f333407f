/*
 * Creates a new HomeActivityComponent for each HomeActivity; that component serves as the
 * activity's injector.
 */
package app.injection;

import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import dagger.android.AndroidInjector;

public final class HomeActivitySubcomponentFactory
    implements AndroidInjector.Factory<HomeActivity> {
  public final AppComponent appComponent;

  public HomeActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<HomeActivity> create(HomeActivity activity) {
    activity.getClass();
    // Unlike the fragment factories here, this one passes the instance into the component it
    // creates, rather than only null-checking it.
    return new HomeActivityComponent(appComponent, activity);
  }
}
