/*
 * Holds the app component and the deep-link activity component. inject takes the fragment's
 * navigator from the activity component, and every other field it assigns from the app component's
 * providers or static factory methods.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of the app.flutter2 FlutterSingleContainerFragment from the app component and
 * the deep-link activity component.
 */
public final class DeepLinkFlutterContainerInjector implements AndroidInjector {

    public final AppComponent component;
    public final DeepLinkActivityComponent dependencies;

    public DeepLinkFlutterContainerInjector(AppComponent component, DeepLinkActivityComponent dependencies) {
        this.component = component;
        this.dependencies = dependencies;
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException if given anything other than a FlutterSingleContainerFragment.
        FlutterSingleContainerFragment fragment = (FlutterSingleContainerFragment) instance;
        fragment.analyticsHelper = AppComponent.createCardLinkage(component);
        dependencies.createActivityInjector();
        fragment.endpoint = component.endpoint.get();
        fragment.apiParameter = component.connectivityProvider.get();
        // The navigator comes from the activity component's createActivityComponentFactory, which
        // ties it to the deep-link activity; the app component supplies the rest.
        fragment.navigator = dependencies.createActivityComponentFactory();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        fragment.featureFlagsConfiguration = component.httpClientProvider.get();
        fragment.networkStateObserver = component.networkStateObserver.get();
        fragment.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
    }
}
