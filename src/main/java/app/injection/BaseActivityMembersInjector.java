/*
 * Populates a WebLoginFragment with the services it needs: the navigator comes from the
 * activity-level module, and the other dependencies come from providers and static helpers on the
 * app component. Every inject call reads the providers afresh, so the app component, not this
 * class, decides whether each returned object is shared. The session cookie handler is built on
 * the spot from the session manager and cookie store providers.
 */
package app.injection;

import app.network.SessionCookieHandler;
import app.webview.WebLoginFragment;
import dagger.android.AndroidInjector;

public final class BaseActivityMembersInjector implements AndroidInjector<WebLoginFragment> {
  public final AppComponent component;

  public final BaseActivityComponent module;

  public BaseActivityMembersInjector(AppComponent component, BaseActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(WebLoginFragment instance) {
    injectMembers(instance);
  }

  private WebLoginFragment injectMembers(WebLoginFragment instance) {
    instance.navigator = module.navigator();
    instance.analyticsTracker = component.analyticsTrackerProvider.get();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.userAgent = component.userAgentProvider.get();
    instance.linkResolver = AppComponent.linkResolver(component);
    instance.apiConfig = component.apiConfigProvider.get();
    instance.endpoint = component.endpointProvider.get();
    // A new SessionCookieHandler is made on every inject. Its session manager comes from a
    // separate get call from the one for the sessionManager field below, so whether the two are
    // the same object depends on that provider's scope.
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
