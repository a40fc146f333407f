/*
 * Fills a NestedWebViewFragment in a single inject pass, writing to the fields it declares through
 * its WebViewFragment2 supertype. The navigator comes from the WebViewSubcomponent. Every other
 * field is read from the AppComponent's providers or built by its static factories.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import app.webview.NestedWebViewFragment;
import app.webview.WebViewFragment2;
import consent.ConsentManager;
import dagger.android.AndroidInjector;

public final class ActivityMemberInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final WebViewSubcomponent activityComponent;

    public ActivityMemberInjector(AppComponent appComponent2, WebViewSubcomponent webViewSubcomponent) {
        this.appComponent = appComponent2;
        this.activityComponent = webViewSubcomponent;
    }

    public final void inject(Object obj) {
        // The object is cast to NestedWebViewFragment, so any other type fails with
        // ClassCastException before a field is set.
        WebViewFragment2 webViewFragment2 = (NestedWebViewFragment) obj;
        // Only the navigator is activity scoped: the WebViewSubcomponent builds it, not the app
        // component.
        webViewFragment2.navigator = this.activityComponent.buildDependencies();
        AppComponent appComponent2 = this.appComponent;
        webViewFragment2.firebaseAnalyticsManager = appComponent2.firebaseAnalyticsManager.get();
        webViewFragment2.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        webViewFragment2.appsFlyerManager = appComponent2.appsFlyerManager.get();
        // webConfig is built through AppComponent.createEndpointRequest on each injection, whereas
        // CatalogueMemberInjector assigns one shared instance.
        webViewFragment2.webConfig = AppComponent.createEndpointRequest(appComponent2);
        webViewFragment2.endpoint = appComponent2.endpoint.get();
        webViewFragment2.featureFlagsConfiguration = appComponent2.httpClientProvider.get();
        // A new JsCallbackInvoker is made for each injection from the file provider's value and
        // the account preferences. The same fileProvider also supplies the gson field below.
        webViewFragment2.jsCallbackBroker = new JsCallbackInvoker(appComponent2.fileProvider.get(), appComponent2.accountPreferences.get());
        webViewFragment2.apiParameter = appComponent2.connectivityProvider.get();
        webViewFragment2.networkStateObserver = appComponent2.networkStateObserver.get();
        webViewFragment2.userAgentProvider = appComponent2.userAgentProvider.get();
        webViewFragment2.paymentCallback = appComponent2.paymentCallback.get();
        webViewFragment2.paymentDataManager = appComponent2.paymentDataManager.get();
        webViewFragment2.gson = appComponent2.fileProvider.get();
        webViewFragment2.searchDataManager = appComponent2.searchDataManager.get();
        webViewFragment2.deeplinkSchema = appComponent2.deeplinkSchema.get();
        ConsentManager consentManager = appComponent2.consentManager.get();
        webViewFragment2.regionPreferences = appComponent2.endpointProvider.get();
        webViewFragment2.pendingCache = appComponent2.pendingCache.get();
    }
}
