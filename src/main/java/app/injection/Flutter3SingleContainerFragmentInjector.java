/*
 * Fills a FlutterSingleContainerFragment's fields from the app component, plus a navigator
 * supplied by the activity that hosts it. One constructor binds the navigator to a
 * HomeActivityComponent; the other accepts any navigator provider and leaves the home component
 * null. inject reads the app-wide values first and then builds the CaldaTra config from two of
 * them, so the order of its assignments matters.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class Flutter3SingleContainerFragmentInjector implements AndroidInjector<FlutterSingleContainerFragment> {
  public final AppComponent appComponent;
  public final HomeActivityComponent homeActivityComponent;

  public Flutter3SingleContainerFragmentInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
    this.appComponent = appComponent;
    this.homeActivityComponent = homeActivityComponent;
    // The method reference defers createPresenterDependencies until inject asks for the navigator,
    // so a navigator is requested on each injection.
    this.navigatorProvider = homeActivityComponent::createPresenterDependencies;
  }

  /** The navigator of the hosting activity. */
  public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

  /** The same fields for the screen in another activity, with that activity's navigator. */
  public Flutter3SingleContainerFragmentInjector(AppComponent component, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
    this.appComponent = component;
    // Null marks the non-home case; inject checks for it before touching the home component.
    this.homeActivityComponent = null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void inject(FlutterSingleContainerFragment instance) {
    instance.configData = AppComponent.createCardLinkage(appComponent);
    // Skipped when the second constructor was used, because homeActivityComponent is then null and
    // would throw.
    if (homeActivityComponent != null) homeActivityComponent.createInjector();
    instance.endpoint = appComponent.getEndpoint();
    instance.apiParameter = appComponent.getConnectivityProvider().get();
    instance.commonPreferences = appComponent.commonPreferencesProvider.get();
    // The navigator is built by the hosting activity's component, not the app component.
    instance.navigator = this.navigatorProvider.get();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.featureFlagsConfiguration = appComponent.getHttpClientProvider().get();
    instance.networkStateObserver = appComponent.getNetworkStatusMonitor();
    instance.firebaseAnalyticsManager = appComponent.getAnalyticsTracker2();
    instance.appsFlyerManager = appComponent.appsFlyerManagerProvider.get();
    instance.consentManager = appComponent.consentManager.get();
    // Must stay after the featureFlagsConfiguration assignment, because it reads that field back
    // from the fragment; moved earlier, it would receive whatever the field held before injection.
    instance.caldaTraConfig = new caldatra.CaldaTraConfig(appComponent.regionPreferences.get(), instance.featureFlagsConfiguration);
  }
}
