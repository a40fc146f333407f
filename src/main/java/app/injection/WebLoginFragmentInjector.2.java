/*
 * Fills the fields of a WebLoginFragment shown under the home activity component. The navigator
 * comes from that component's createPresenterDependencies. Every other field comes from an app
 * component provider, an app component static factory method, or a JsCallbackInvoker built here.
 * WebLoginInjectorFactory creates one of these injectors per create call.
 */
package app.injection;

import app.config.JsCallbackInvoker;
import app.webview.BaseWebFragment;
import app.webview.WebLoginFragment;
import consent.ConsentManager;
import dagger.android.AndroidInjector;

public final class WebLoginFragmentInjector implements AndroidInjector {

    public final AppComponent component;
    public final HomeActivityComponent dependencies;

    public WebLoginFragmentInjector(AppComponent component, HomeActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final void inject(Object instance) {
        // The cast to WebLoginFragment throws ClassCastException for other types; the result is
        // held as BaseWebFragment, the type through which the fields below are assigned.
        BaseWebFragment fragment = (WebLoginFragment) instance;
        // The only field taken from the home activity component; the navigator is therefore tied
        // to that activity.
        fragment.navigator = dependencies.createPresenterDependencies();
        fragment.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        fragment.appsFlyerManager = component.analyticsTracker.get();
        fragment.webConfig = AppComponent.createEndpointRequest(component);
        fragment.endpoint = component.endpoint.get();
        fragment.featureFlagsConfiguration = component.httpClientProvider.get();
        // A new JsCallbackInvoker on each injection, built from the app component's fileProvider
        // and accountPreferences values.
        fragment.jsCallbackBroker = new JsCallbackInvoker(component.fileProvider.get(), component.accountPreferences.get());
        fragment.apiParameter = component.connectivityProvider.get();
        fragment.networkStateObserver = component.networkStateObserver.get();
        fragment.userAgentProvider = component.userAgentProvider.get();
        fragment.paymentCallback = component.paymentCallback.get();
        fragment.paymentDataManager = component.regionPreferences.get();
        fragment.gson = component.fileProvider.get();
        fragment.searchDataManager = component.searchDataManager.get();
        fragment.deeplinkSchema = component.cookieStore.get();
        ConsentManager consentManager = component.consentManager.get();
        fragment.regionPreferences = component.endpointProvider.get();
        fragment.pendingCache = component.appsFlyerLink.get();
    }
}
