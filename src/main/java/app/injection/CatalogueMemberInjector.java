/*
 * Fills a WebViewFragment, through its WebViewFragment2 supertype, with a navigator from the
 * HomeActivityComponent and everything else from AppComponent providers. It sets the same fields
 * as ActivityMemberInjector, but several sources differ: gsonProvider, accountPreferencesProvider,
 * appsFlyerManagerProvider, productApiProvider and the shared InstanceHolder config.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import app.webview.WebViewFragment;
import app.webview.WebViewFragment2;
import consent.ConsentManager;
import dagger.android.AndroidInjector;

public final class CatalogueMemberInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final HomeActivityComponent fragmentComponent;

    public CatalogueMemberInjector(AppComponent appComponent2, HomeActivityComponent homeActivityComponent) {
        this.appComponent = appComponent2;
        this.fragmentComponent = homeActivityComponent;
    }

    public final void inject(Object obj) {
        WebViewFragment2 webViewFragment2 = (WebViewFragment) obj;
        // The hosting HomeActivityComponent produces the navigator, so the fragment navigates
        // within that activity.
        webViewFragment2.navigator = this.fragmentComponent.createPresenterDependencies();
        AppComponent appComponent2 = this.appComponent;
        webViewFragment2.firebaseAnalyticsManager = appComponent2.firebaseAnalyticsManager.get();
        webViewFragment2.viewModelFactory = AppComponent.createViewModelFactory(appComponent2);
        webViewFragment2.appsFlyerManager = appComponent2.appsFlyerManagerProvider.get();
        // webConfig takes the single InstanceHolder.INSTANCE, so every fragment injected here
        // shares one config object.
        webViewFragment2.webConfig = app.config.InstanceHolder.INSTANCE;
        webViewFragment2.endpoint = appComponent2.endpoint.get();
        webViewFragment2.featureFlagsConfiguration = appComponent2.httpClientProvider.get();
        // gsonProvider is read twice, here and for the gson field. Whether both reads give the
        // same object depends on that provider's scope.
        webViewFragment2.jsCallbackBroker = new JsCallbackInvoker(appComponent2.gsonProvider.get(), appComponent2.accountPreferencesProvider.get());
        webViewFragment2.apiParameter = appComponent2.connectivityProvider.get();
        webViewFragment2.networkStateObserver = appComponent2.networkStateObserver.get();
        webViewFragment2.userAgentProvider = appComponent2.userAgentProvider.get();
        webViewFragment2.paymentCallback = appComponent2.paymentCallback.get();
        webViewFragment2.paymentDataManager = appComponent2.paymentDataManager.get();
        webViewFragment2.gson = appComponent2.gsonProvider.get();
        // The provider value is cast to app.product2.ProductApi. If it holds any other type,
        // injection stops with ClassCastException and the later fields stay unset.
        webViewFragment2.searchDataManager = (app.product2.ProductApi) appComponent2.productApiProvider.get();
        webViewFragment2.deeplinkSchema = appComponent2.deeplinkSchema.get();
        ConsentManager consentManager = appComponent2.consentManager.get();
        webViewFragment2.regionPreferences = appComponent2.endpointProvider.get();
        webViewFragment2.pendingCache = appComponent2.pendingCache.get();
    }
}
