/*
 * Populates a WebViewFragment2 with its full set of dependencies: the navigator comes from the
 * main activity module, and everything else comes from the app component's providers and static
 * helpers. Fields are written in the order listed, so if a provider throws, the fields after it
 * stay unset.
 */
package app.injection;

import app.network.SessionCookieHandler;
import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;

public final class MainActivityMembersInjector implements AndroidInjector<WebViewFragment2> {
  public final AppComponent component;

  /**
   * Activity-level module; only its navigator is read.
   */
  public final MainActivityComponent module;

  public MainActivityMembersInjector(AppComponent component, MainActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(WebViewFragment2 instance) {
    injectMembers(instance);
  }

  private WebViewFragment2 injectMembers(WebViewFragment2 instance) {
    instance.navigator = module.navigator();
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.userAgent = component.userAgentProvider.get();
    instance.linkResolver = AppComponent.linkResolver(component);
    instance.apiConfig = component.apiConfigProvider.get();
    instance.endpoint = component.endpointProvider.get();
    // A new SessionCookieHandler is built on every inject from the session manager and cookie
    // store providers. Whether its session manager is the same object as the sessionManager field
    // set below depends on that provider's scope.
    instance.sessionCookieHandler = new SessionCookieHandler(component.sessionManagerProvider.get(), component.cookieStoreProvider.get());
    instance.connectivityState = component.connectivityStateProvider.get();
    instance.networkStateMonitor = component.networkStateMonitorProvider.get();
    instance.searchDataManager = component.searchDataManagerProvider.get();
    instance.cardRegistrationCallbacks = component.cardRegistrationCallbacksProvider.get();
    instance.accountManager = component.accountManagerProvider.get();
    instance.sessionManager = component.sessionManagerProvider.get();
    instance.paymentDataManager = component.paymentDataManagerProvider.get();
    instance.deeplinkSchema = component.deeplinkSchemaProvider.get();
    component.consentManagerProvider.get();
    instance.regionPreferences = component.regionPreferencesProvider.get();
    instance.pendingCache = component.pendingCacheProvider.get();
    return instance;
  }
}
