/*
 * Injects a WebLoginFragment through its BaseWebFragment type, setting eighteen fields. The
 * navigator comes from the web view subcomponent. The rest come from the app component's
 * providers, its static view-model factory and endpoint-request builders, and a new
 * JsCallbackBroker.
 */
package app.injection;

import app.common.JsCallbackBroker;
import app.payment.PaymentCardRegistrar;
import app.webview.BaseWebFragment;
import app.webview.WebLoginFragment;
import dagger.android.AndroidInjector;

public final class WebLoginFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final WebViewSubcomponent module;


    public WebLoginFragmentInjector(AppComponent component, WebViewSubcomponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public void inject(Object instance) {
        // The cast checks for WebLoginFragment, but the variable has the base type because every
        // field assigned below is reached through BaseWebFragment.
        BaseWebFragment webLoginFragment=(WebLoginFragment) instance;
        // A new navigator is built through the web view subcomponent for each injection.
        webLoginFragment.navigator = module.createNavigator();
        webLoginFragment.firebaseAnalyticsManager = component.analyticsManager.get();
        webLoginFragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        webLoginFragment.appsFlyerManager = component.appsFlyerManager.get();
        // Built anew on each injection by the app component's static helper.
        webLoginFragment.webConfig = AppComponent.createEndpointRequest(component);
        webLoginFragment.endpoint = component.endpoint.get();
        webLoginFragment.networkStateObserver = component.httpClientProvider.get();
        // A new broker for each fragment, made from the gson and callback dispatcher providers.
        webLoginFragment.jsCallbackBroker = new JsCallbackBroker(component.gson.get(), component.webCallbackDispatcher.get());
        webLoginFragment.apiParameter = component.apiParameter.get();
        webLoginFragment.regionPreferences = component.regionPreferences.get();
        webLoginFragment.userAgentProvider = component.userAgentProvider.get();
        webLoginFragment.paymentCallback = component.paymentCallback.get();
        webLoginFragment.paymentDataManager = component.paymentDataManager.get();
        // gson is fetched a second time. Whether it is the same object the broker got depends on
        // the provider's scope.
        webLoginFragment.gson = component.gson.get();
        webLoginFragment.searchDataManager = component.searchDataManager.get();
        webLoginFragment.deeplinkSchema = component.deeplinkSchema.get();
        PaymentCardRegistrar paymentCardRegistrar = component.paymentCardRegistrar.get();
        webLoginFragment.pendingCache = component.endpointProvider.get();
        webLoginFragment.cartBadgeViewModel = component.cartBadgeViewModel.get();
    }
}
