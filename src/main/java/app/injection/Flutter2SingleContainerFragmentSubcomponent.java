/*
 * Populates a FlutterSingleContainerFragment from two sources: the navigator comes from a web view
 * subcomponent and every other field from the app component. Values behind providers are read with
 * get during inject, so the fragment receives whatever each provider returns at that moment.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class Flutter2SingleContainerFragmentSubcomponent implements AndroidInjector<FlutterSingleContainerFragment> {
  public final AppComponent appComponent;
  public final WebViewSubcomponent webViewSubcomponent;

  public Flutter2SingleContainerFragmentSubcomponent(AppComponent appComponent, WebViewSubcomponent webViewSubcomponent) {
    this.appComponent = appComponent;
    this.webViewSubcomponent = webViewSubcomponent;
  }

  @Override
  public void inject(FlutterSingleContainerFragment instance) {
    instance.analyticsHelper = AppComponent.createCardLinkage(appComponent);
    // Nothing from createInjector is stored on the fragment; it runs before the navigator is taken
    // from the same web view component.
    webViewSubcomponent.createInjector();
    instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    instance.accountUseCase = appComponent.getAnalyticsTracker2();
    // The navigator is the only field not taken from the app component.
    instance.navigator = webViewSubcomponent.buildDependencies();
    instance.analyticsTracker2 = appComponent.getEndpoint();
    instance.urls = AppComponent.createEndpointRequest(appComponent);
    instance.appConfigStore = appComponent.getNetworkStatusMonitor();
    // Each provider-backed field from here on is resolved with get at inject time, not when this
    // injector is built.
    instance.featureFlagsConfiguration = appComponent.getHttpClientProvider().get();
    instance.appsFlyerManager = appComponent.getAppsFlyerManagerProvider().get();
    instance.consentManager = appComponent.getConsentManagerProvider().get();
    instance.cookieStore = appComponent.getEndpointProvider().get();
    instance.paymentTracker = appComponent.getPaymentTrackerProvider().get();
    instance.appLinkHandler = appComponent.getAppLinkHandlerProvider().get();
    instance.apiParameter = appComponent.getConnectivityProvider().get();
  }
}
