/*
 * Fills the injectable fields of an AppSettingFragment, taking its navigator from the deep-link
 * activity component and every other value from the app component.
 */
package app.injection;

import app.settings2.AppSettingFragment;
import dagger.android.AndroidInjector;

public final class AppSettingFragmentSubcomponent implements AndroidInjector<AppSettingFragment> {
  public final AppComponent appComponent;
  public final DeepLinkActivityComponent deepLinkActivityComponent;

  public AppSettingFragmentSubcomponent(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
    this.deepLinkActivityComponent = deepLinkActivityComponent;
  }

  @Override
  public void inject(AppSettingFragment instance) {
    // The navigator is the only field that comes from the activity-level component;
    // createActivityComponentFactory runs on each inject call.
    instance.navigator = deepLinkActivityComponent.createActivityComponentFactory();
    instance.firebaseAnalyticsManager = appComponent.getAnalyticsTracker2();
    // The view model factory is built through the static AppComponent helper each time inject
    // runs.
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.featureFlagsConfiguration = appComponent.getHttpClientProvider().get();
    // Obtained but not stored on the fragment.
    appComponent.connectivityManager.get();
  }
}
