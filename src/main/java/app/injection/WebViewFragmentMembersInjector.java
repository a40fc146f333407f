/*
 * Fills eighteen fields of the web view fragment. Only the navigator varies: it comes from a
 * provider chosen by the constructor, either the web view subcomponent's buildDependencies or one
 * passed in for another activity's web fragment. Every other value comes from an app component
 * provider, the view model helper, a static config instance, or a JsCallbackInvoker built for each
 * injection. No value is cached by this injector between inject calls.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import consent.ConsentManager;
import app.webview.WebViewFragment2;
import dagger.android.AndroidInjector;

public final class WebViewFragmentMembersInjector implements AndroidInjector<WebViewFragment2> {
    public final AppComponent component;
    public final WebViewSubcomponent module;

    public WebViewFragmentMembersInjector(AppComponent appComponent, WebViewSubcomponent webViewSubcomponent) {
        this.component = appComponent;
        this.module = webViewSubcomponent;
        // The bound method reference is evaluated here, so a null subcomponent throws at
        // construction; each later get calls buildDependencies again.
        this.navigatorProvider = webViewSubcomponent::buildDependencies;
    }

    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    /**
     * The same fields for a web fragment of another activity (the web sign-in and sign-up), with
     * that activity's navigator.
     */
    public WebViewFragmentMembersInjector(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.component = appComponent;
        // inject never reads module, only navigatorProvider, so leaving it null does not affect
        // injection.
        this.module = null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override // AndroidInjector
    public void inject(WebViewFragment2 webViewFragment2) {
        // The one field whose source depends on which constructor was used.
        webViewFragment2.navigator = this.navigatorProvider.get();
        webViewFragment2.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        webViewFragment2.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        webViewFragment2.appsFlyerManager = this.component.appsFlyerManagerProvider.get();
        // Read from a static field, not a provider, so every fragment receives the same instance.
        webViewFragment2.webConfig = app.config.InstanceHolder.INSTANCE;
        webViewFragment2.endpoint = this.component.apiEndpointProvider.get();
        webViewFragment2.featureFlagsConfiguration = this.component.httpClientProvider.get();
        // Created per fragment from the gson and account preferences providers; gson is fetched
        // again for its own field below.
        webViewFragment2.jsCallbackBroker = new JsCallbackInvoker(this.component.gsonProvider.get(), this.component.accountPreferencesProvider.get());
        webViewFragment2.apiParameter = this.component.connectivityProvider.get();
        webViewFragment2.networkStateObserver = this.component.networkStatusMonitorProvider.get();
        webViewFragment2.userAgentProvider = this.component.userAgentProvider.get();
        webViewFragment2.paymentCallback = this.component.paymentCallback.get();
        webViewFragment2.paymentDataManager = this.component.paymentDataManager.get();
        webViewFragment2.gson = this.component.gsonProvider.get();
        // The cast throws ClassCastException if the provider yields anything other than a
        // ProductApi.
        webViewFragment2.searchDataManager = (app.product2.ProductApi) this.component.productApiProvider.get();
        webViewFragment2.deeplinkSchema = this.component.deeplinkSchema.get();
        // Resolved from its provider; the instance is not kept.
        ConsentManager consentManager = this.component.consentManager.get();
        webViewFragment2.regionPreferences = this.component.endpointProvider.get();
        webViewFragment2.pendingCache = this.component.pendingCache.get();
    }
}
