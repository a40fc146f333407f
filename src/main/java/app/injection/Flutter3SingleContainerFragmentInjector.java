package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class Flutter3SingleContainerFragmentInjector implements AndroidInjector<FlutterSingleContainerFragment> {
  public final AppComponent appComponent;
  public final HomeActivityComponent homeActivityComponent;

  public Flutter3SingleContainerFragmentInjector(AppComponent appComponent, HomeActivityComponent homeActivityComponent) {
    this.appComponent = appComponent;
    this.homeActivityComponent = homeActivityComponent;
  }

  /**
   * Mixes home-activity pieces with app-level services, so this injector belongs to one
   * HomeActivity.
   */
  @Override
  public void inject(FlutterSingleContainerFragment instance) {
    instance.configData = AppComponent.createCardLinkage(appComponent);
    // Called only for its effect between the first two assignments; its result is not kept.
    homeActivityComponent.createInjector();
    instance.endpoint = appComponent.getEndpoint();
    instance.apiParameter = appComponent.getConnectivityProvider().get();
    // The navigator is built by the home activity component, not the app component.
    instance.navigator = homeActivityComponent.createPresenterDependencies();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.featureFlagsConfiguration = appComponent.getHttpClientProvider().get();
    instance.networkStateObserver = appComponent.getNetworkStatusMonitor();
    instance.firebaseAnalyticsManager = appComponent.getAnalyticsTracker2();
    instance.caldaTraConfig = new caldatra.CaldaTraConfig(appComponent.regionPreferences.get(), instance.featureFlagsConfiguration);
  }
}
