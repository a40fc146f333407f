/*
 * Injects a WebViewFragment with a navigator created by the NewWebLoginInjector and with its other
 * dependencies from the app component. Each value is pulled from its provider when inject runs.
 * The fields are set through the BaseWebViewFragment type. It matches OrderMembersInjector step
 * for step except for where the navigator comes from.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import consent.ConsentManager;
import app.webview.BaseWebViewFragment;
import dagger.android.AndroidInjector;

public final class OrderDetailMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final NewWebLoginInjector newWebLoginInjector;

    public OrderDetailMembersInjector(AppComponent component, NewWebLoginInjector newWebLoginInjector) {
        this.component = component;
        this.newWebLoginInjector = newWebLoginInjector;
    }

    @Override
    public final void inject(Object obj) {
        BaseWebViewFragment webViewFragment = (app.webview.WebViewFragment) obj;
        // The navigator is created by the NewWebLoginInjector held here, once per inject call, and
        // not by an activity component as in OrderMembersInjector.
        webViewFragment.navigator = this.newWebLoginInjector.createDependencies();
        AppComponent appComponent = this.component;
        webViewFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        webViewFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        webViewFragment.appsFlyerManager = appComponent.appsFlyerManager.get();
        webViewFragment.webConfig = AppComponent.createEndpointRequest(appComponent);
        webViewFragment.endpoint = appComponent.endpoint.get();
        webViewFragment.featureFlagsConfiguration = appComponent.httpClientProvider.get();
        // The callback broker is built here from two app-level providers, so each injected
        // fragment gets its own JsCallbackInvoker.
        webViewFragment.jsCallbackBroker = new JsCallbackInvoker(appComponent.fileProvider.get(), appComponent.jsCallbackHandler.get());
        webViewFragment.apiParameter = appComponent.connectivityProvider.get();
        webViewFragment.networkStateObserver = appComponent.networkStateObserver.get();
        webViewFragment.userAgentProvider = appComponent.userAgentProvider.get();
        webViewFragment.paymentCallback = appComponent.paymentCallback.get();
        webViewFragment.paymentDataManager = appComponent.paymentDataManager.get();
        // gson is filled from the same fileProvider that the callback broker above reads, so both
        // values come from one provider.
        webViewFragment.gson = appComponent.fileProvider.get();
        webViewFragment.searchDataManager = appComponent.searchDataManager.get();
        webViewFragment.deeplinkSchema = appComponent.deeplinkSchema.get();
        ConsentManager consentManager = appComponent.consentManager.get();
        webViewFragment.regionPreferences = appComponent.endpointProvider.get();
        webViewFragment.pendingCache = appComponent.pendingCache.get();
    }
}
