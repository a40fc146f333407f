package app.injection;

import app.config.JsCallbackInvoker;
import consent.ConsentManager;
import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of a WebViewFragment2 from the app component and the WebViewSubcomponent given
 * at construction.
 */
public final class WebViewFragmentMembersInjector implements AndroidInjector<WebViewFragment2> {
    public final AppComponent component;
    public final WebViewSubcomponent module;

    public WebViewFragmentMembersInjector(AppComponent appComponent, WebViewSubcomponent webViewSubcomponent) {
        this.component = appComponent;
        this.module = webViewSubcomponent;
    }

    @Override // AndroidInjector
    public void inject(WebViewFragment2 webViewFragment2) {
        // navigator is the only field taken from the subcomponent. Every other field comes from
        // the app component.
        webViewFragment2.navigator = this.module.buildDependencies();
        webViewFragment2.firebaseAnalyticsManager = this.component.analyticsTracker.get();
        webViewFragment2.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        webViewFragment2.appsFlyerManager = this.component.appsFlyerManager.get();
        webViewFragment2.webConfig = AppComponent.createEndpointRequest(this.component);
        webViewFragment2.endpoint = this.component.endpoint.get();
        webViewFragment2.featureFlagsConfiguration = this.component.httpClientProvider.get();
        // A new JsCallbackInvoker is made on every inject call, so fragments never share one. It
        // reads the same fileProvider that also fills gson below.
        webViewFragment2.jsCallbackBroker = new JsCallbackInvoker(this.component.fileProvider.get(), this.component.accountPreferences.get());
        webViewFragment2.apiParameter = this.component.connectivityProvider.get();
        webViewFragment2.networkStateObserver = this.component.networkStateObserver.get();
        webViewFragment2.userAgentProvider = this.component.userAgentProvider.get();
        webViewFragment2.paymentCallback = this.component.paymentCallback.get();
        webViewFragment2.paymentDataManager = this.component.paymentDataManager.get();
        webViewFragment2.gson = this.component.fileProvider.get();
        webViewFragment2.searchDataManager = this.component.searchDataManager.get();
        webViewFragment2.deeplinkSchema = this.component.deeplinkSchema.get();
        // Resolved from its provider; the instance is not kept.
        ConsentManager consentManager = this.component.consentManager.get();
        webViewFragment2.regionPreferences = this.component.endpointProvider.get();
        webViewFragment2.pendingCache = this.component.pendingCache.get();
    }
}
