/*
 * Supplies a FlutterSingleContainerFragment injector factory that reads its services from the app
 * component held by a WithdrawnActivityInjector. Each get() returns a new factory. The services
 * are looked up only when the injector runs, so a fragment gets the providers' current values at
 * attach time.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * The FlutterSingleContainerFragment entry of WithdrawnActivity's injector map: the withdrawn
 * route's container gets the app's services and a navigator over the withdrawn activity.
 */
public final class ThirdModuleInjector implements Provider<Object> {
    public final WithdrawnActivityInjector withdrawnActivityInjector;

    public ThirdModuleInjector(WithdrawnActivityInjector withdrawnActivityInjector) {
        this.withdrawnActivityInjector = withdrawnActivityInjector;
    }

    @Override
    public Object get() {
        // The outer lambda is the factory's create, which ignores the fragment passed in. The
        // inner lambda is the injector's inject, which fills the fragment it is given.
        return (AndroidInjector.Factory<FlutterSingleContainerFragment>) instance -> fragment -> {
            AppComponent appComponent = withdrawnActivityInjector.component;
            fragment.configData = AppComponent.createCardLinkage(appComponent);
            fragment.endpoint = appComponent.getEndpoint();
            fragment.apiParameter = appComponent.getConnectivityProvider().get();
            // Called on each injection, not once per factory, so the navigator comes from the
            // withdrawn activity injector at attach time.
            fragment.navigator = withdrawnActivityInjector.createNavigator();
            fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            fragment.featureFlagsConfiguration = appComponent.getHttpClientProvider().get();
            fragment.networkStateObserver = appComponent.getNetworkStatusMonitor();
            fragment.firebaseAnalyticsManager = appComponent.getAnalyticsTracker2();
            fragment.appsFlyerManager = appComponent.appsFlyerManagerProvider.get();
            fragment.consentManager = appComponent.consentManager.get();
        };
    }
}
