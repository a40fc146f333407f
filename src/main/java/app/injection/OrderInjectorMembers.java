/*
 * Fills the injectable fields of a WebLoginFragment opened under the deep-link activity. The
 * navigator comes from DeepLinkActivityComponent. The other fields are values pulled from
 * AppComponent providers, or objects built per call such as the endpoint request and the JS
 * callback invoker.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import consent.ConsentManager;
import app.webview.WebLoginFragment;

import dagger.android.AndroidInjector;

public final class OrderInjectorMembers implements AndroidInjector {
    public final AppComponent appComponent;

    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public OrderInjectorMembers(AppComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent2) {
        this.appComponent = appComponent;
        this.deepLinkActivityComponent = deepLinkActivityComponent2;
    }

    @Override
    public final void inject(Object instance) {
        WebLoginFragment webLoginFragment2 = (WebLoginFragment) instance;
        // Navigation here is scoped to the deep-link activity, not to the home activity.
        webLoginFragment2.navigator = deepLinkActivityComponent.createActivityComponentFactory();
        webLoginFragment2.firebaseAnalyticsManager = appComponent.firebaseAnalyticsManager.get();
        webLoginFragment2.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
        webLoginFragment2.appsFlyerManager = appComponent.appsFlyerManager.get();
        webLoginFragment2.webConfig = AppComponent.createEndpointRequest(appComponent);
        webLoginFragment2.endpoint = appComponent.analyticsTracker.get();
        webLoginFragment2.featureFlagsConfiguration = appComponent.httpClientProvider.get();
        // A new JsCallbackInvoker each time, built from the fileProvider value and the session
        // manager; fileProvider also supplies the gson field below.
        webLoginFragment2.jsCallbackBroker = new JsCallbackInvoker(appComponent.fileProvider.get(), appComponent.sessionManager.get());
        webLoginFragment2.apiParameter = appComponent.connectivityProvider.get();
        webLoginFragment2.networkStateObserver = appComponent.iqDataManager.get();
        webLoginFragment2.userAgentProvider = appComponent.userAgentProvider.get();
        webLoginFragment2.paymentCallback = appComponent.paymentCallback.get();
        webLoginFragment2.paymentDataManager = appComponent.paymentDataManager.get();
        webLoginFragment2.gson = appComponent.fileProvider.get();
        webLoginFragment2.searchDataManager = appComponent.searchDataManager.get();
        webLoginFragment2.deeplinkSchema = appComponent.deeplinkSchema.get();
        ConsentManager consentManager = appComponent.consentManager.get();
        webLoginFragment2.regionPreferences = appComponent.endpointProvider.get();
        webLoginFragment2.pendingCache = appComponent.pendingCache.get();
    }
}
