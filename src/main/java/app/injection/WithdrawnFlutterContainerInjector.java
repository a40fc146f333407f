/*
 * Fills a FlutterSingleContainerFragment hosted by the withdrawn activity. The navigator comes
 * from the WithdrawnActivityInjector, and every other assigned field comes from the app
 * component's providers or static factory methods. DeepLinkFlutterContainerInjector fills the same
 * fragment class with a different set of fields; the one used depends on which activity's map
 * dispatches the fragment. ProfileInjectorFactory creates one per create call.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class WithdrawnFlutterContainerInjector implements AndroidInjector {

    public final AppComponent component;
    public final WithdrawnActivityInjector dependencies;

    public WithdrawnFlutterContainerInjector(AppComponent component, WithdrawnActivityInjector dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException if given anything other than a FlutterSingleContainerFragment.
        FlutterSingleContainerFragment fragment = (FlutterSingleContainerFragment) instance;
        fragment.analyticsHelper = AppComponent.createCardLinkage(component);
        dependencies.createAndroidInjector();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        fragment.accountUseCase = component.firebaseAnalyticsManager.get();
        // The navigator comes from the withdrawn activity's injector, so it is tied to that
        // activity rather than to the app component.
        fragment.navigator = dependencies.createNavigator();
        fragment.analyticsTracker2 = component.endpoint.get();
        fragment.urls = AppComponent.createEndpointRequest(component);
        fragment.appConfigStore = component.networkStateObserver.get();
        fragment.featureFlagsConfiguration = component.httpClientProvider.get();
        fragment.appsFlyerManager = component.analyticsTracker.get();
        fragment.consentManager = component.consentManager.get();
        fragment.cookieStore = component.endpointProvider.get();
        fragment.paymentTracker = component.appsFlyerLink.get();
        fragment.appLinkHandler = component.appLinkHandler.get();
        fragment.apiParameter = component.connectivityProvider.get();
    }
}
