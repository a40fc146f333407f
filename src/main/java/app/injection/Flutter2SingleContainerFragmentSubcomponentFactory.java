/*
 * Builds a Flutter2SingleContainerFragmentSubcomponent for each fragment, handing on the app
 * component and web view subcomponent it holds.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class Flutter2SingleContainerFragmentSubcomponentFactory
    implements AndroidInjector.Factory<FlutterSingleContainerFragment> {
  public final AppComponent appComponent;
  public final WebViewSubcomponent webViewSubcomponent;

  public Flutter2SingleContainerFragmentSubcomponentFactory(AppComponent appComponent, WebViewSubcomponent webViewSubcomponent) {
    this.appComponent = appComponent;
    this.webViewSubcomponent = webViewSubcomponent;
  }

  @Override
  public AndroidInjector<FlutterSingleContainerFragment> create(FlutterSingleContainerFragment instance) {
    // A null fragment makes getClass throw NullPointerException before the injector is
    // constructed.
    instance.getClass();
    return new Flutter2SingleContainerFragmentSubcomponent(appComponent, webViewSubcomponent);
  }
}
