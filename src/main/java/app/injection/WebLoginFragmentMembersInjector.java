/*
 * Fills every dependency of a WebLoginFragment through its WebViewFragment2 type. The navigator
 * comes from the ProductSearchSubcomponent, the view-model factory and endpoint request from
 * static AppComponent helpers, and the JsCallbackInvoker is constructed here. All other values
 * come from AppComponent providers. The cast runs first, so any other type throws
 * ClassCastException before a field is set.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import dagger.android.AndroidInjector;
import app.webview.WebLoginFragment;
import app.webview.WebViewFragment2;

public final class WebLoginFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final ProductSearchSubcomponent activityComponent;

    public WebLoginFragmentMembersInjector(AppComponent appComponent, ProductSearchSubcomponent productSearchSubcomponent) {
        this.component = appComponent;
        this.activityComponent = productSearchSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast checks for WebLoginFragment, but the fields are assigned through the
        // WebViewFragment2 type, where they are visible.
        WebViewFragment2 webViewFragment2 = (WebLoginFragment) obj;
        webViewFragment2.navigator = this.activityComponent.createNavigator();
        webViewFragment2.firebaseAnalyticsManager = this.component.firebaseAnalyticsManager.get();
        webViewFragment2.viewModelFactory = AppComponent.createViewModelFactory(this.component);
        webViewFragment2.webConfig = this.component.webConfig.get();
        webViewFragment2.endpointRequest = AppComponent.createEndpointRequest(this.component);
        webViewFragment2.productCache = this.component.productCache.get();
        webViewFragment2.featureFlagsConfiguration = this.component.featureFlagsConfiguration.get();
        // The broker is built per fragment from the gson and accountPreferences providers; gson is
        // fetched again below for the fragment's own field, so whether both hold the same object
        // depends on that provider.
        webViewFragment2.jsCallbackBroker = new JsCallbackInvoker(this.component.gson.get(), this.component.accountPreferences.get());
        webViewFragment2.apiParameter = this.component.apiParameter.get();
        webViewFragment2.networkStateObserver = this.component.networkStateObserver.get();
        webViewFragment2.paymentCallback = this.component.paymentCallback.get();
        webViewFragment2.userAgent = this.component.userAgent.get();
        webViewFragment2.paymentDataManager = this.component.paymentDataManager.get();
        webViewFragment2.gson = this.component.gson.get();
        webViewFragment2.deeplinkSchema = this.component.deeplinkSchema.get();
        webViewFragment2.pendingCache = this.component.pendingCache.get();
        webViewFragment2.searchDataManager = this.component.searchDataManager.get();
        webViewFragment2.regionPreferences = this.component.regionPreferences.get();
        webViewFragment2.sessionStore = this.component.sessionStore.get();
    }
}
