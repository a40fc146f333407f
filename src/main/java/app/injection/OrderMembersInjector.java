/*
 * Injects a WebViewFragment with a navigator from the deep-link activity component and its other
 * dependencies from the app component. Each value is taken from its provider when inject runs. The
 * fields are set through the BaseWebViewFragment type, so the cast to WebViewFragment serves only
 * to check the runtime type.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import consent.ConsentManager;
import app.webview.BaseWebViewFragment;
import dagger.android.AndroidInjector;

public final class OrderMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public OrderMembersInjector(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final void inject(Object obj) {
        BaseWebViewFragment webViewFragment = (app.webview.WebViewFragment) obj;
        // This line alone differs from OrderDetailMembersInjector: the navigator comes from the
        // deep-link activity component, so module must be non-null.
        webViewFragment.navigator = this.module.createActivityComponentFactory();
        AppComponent appComponent = this.component;
        webViewFragment.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        webViewFragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        webViewFragment.appsFlyerManager = appComponent.appsFlyerManager.get();
        // webConfig comes from the static AppComponent.createEndpointRequest helper, called with
        // the stored component, and not from a provider field.
        webViewFragment.webConfig = AppComponent.createEndpointRequest(appComponent);
        webViewFragment.endpoint = appComponent.endpoint.get();
        webViewFragment.featureFlagsConfiguration = appComponent.httpClientProvider.get();
        // Each injection creates a new JsCallbackInvoker from the component's fileProvider and
        // jsCallbackHandler values.
        webViewFragment.jsCallbackBroker = new JsCallbackInvoker(appComponent.fileProvider.get(), appComponent.jsCallbackHandler.get());
        webViewFragment.apiParameter = appComponent.connectivityProvider.get();
        webViewFragment.networkStateObserver = appComponent.networkStateObserver.get();
        webViewFragment.userAgentProvider = appComponent.userAgentProvider.get();
        webViewFragment.paymentCallback = appComponent.paymentCallback.get();
        webViewFragment.paymentDataManager = appComponent.paymentDataManager.get();
        webViewFragment.gson = appComponent.fileProvider.get();
        webViewFragment.searchDataManager = appComponent.searchDataManager.get();
        webViewFragment.deeplinkSchema = appComponent.deeplinkSchema.get();
        ConsentManager consentManager = appComponent.consentManager.get();
        webViewFragment.regionPreferences = appComponent.endpointProvider.get();
        webViewFragment.pendingCache = appComponent.pendingCache.get();
    }
}
