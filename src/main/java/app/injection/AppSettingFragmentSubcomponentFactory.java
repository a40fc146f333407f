/*
 * Creates the injector for an AppSettingFragment and passes on the app and deep-link activity
 * components it holds; the fragment itself is only null-checked, not stored.
 */
package app.injection;

import app.settings2.AppSettingFragment;
import dagger.android.AndroidInjector;

public final class AppSettingFragmentSubcomponentFactory
    implements AndroidInjector.Factory<AppSettingFragment> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public AppSettingFragmentSubcomponentFactory(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public AndroidInjector<AppSettingFragment> create(AppSettingFragment instance) {
    // getClass throws NullPointerException for a null fragment, so create fails at once instead of
    // returning an injector for nothing.
    instance.getClass();
    return new AppSettingFragmentSubcomponent(appComponent, deepLinkActivityComponent);
  }
}
