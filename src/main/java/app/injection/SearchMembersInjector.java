/*
 * Injects a WebViewFragment with a navigator from the home activity component and, from the app
 * component, a view-model factory, an API config, a connectivity state and an endpoint.
 */
package app.injection;

import app.network.NetworkStateObserver;
import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

public final class SearchMembersInjector implements AndroidInjector<WebViewFragment> {
  public final AppComponent component;

  public final HomeActivityComponent module;

  public SearchMembersInjector(AppComponent component, HomeActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(WebViewFragment instance) {
    injectMembers(instance);
  }

  private WebViewFragment injectMembers(WebViewFragment instance) {
    instance.navigator = module.navigator();
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    instance.apiConfig = component.apiConfigProvider.get();
    instance.connectivityState = component.connectivityStateProvider.get();
    component.networkStateMonitorProvider.get();
    // The observer is created with new rather than taken from a provider, so each injected
    // fragment owns a separate NetworkStateObserver.
    instance.networkStateObserver = new NetworkStateObserver();
    instance.endpoint = component.endpointProvider.get();
    return instance;
  }
}
