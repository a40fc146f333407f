/*
 * Creates a WebPageFragmentSubcomponent for each WebPageFragment from the app component only; the
 * card registration subcomponent passed to the constructor is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import webpage.WebPageFragment;

public final class WebPageFragmentSubcomponentFactory
    implements AndroidInjector.Factory<WebPageFragment> {
  public final AppComponent appComponent;

  public WebPageFragmentSubcomponentFactory(AppComponent appComponent, CardRegistrationSubcomponent cardRegistrationSubcomponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<WebPageFragment> create(WebPageFragment instance) {
    // getClass throws NullPointerException on a null fragment before the subcomponent is created.
    instance.getClass();
    return new WebPageFragmentSubcomponent(appComponent);
  }
}
