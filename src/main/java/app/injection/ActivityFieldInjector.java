package app.injection;

import app.config.DebouncedBooleanSource;
import app.message2.PushNotificationDialog;
import dagger.android.AndroidInjector;

/**
 * Injects PushNotificationDialog, mixing app-component values with a navigator built by the
 * HomeActivityComponent.
 */
public final class ActivityFieldInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public ActivityFieldInjector(AppComponent component,HomeActivityComponent module) {
        this.component = component;
        this.module=module;
        this.navigatorProvider = module::createNavigator;
    }

    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    /** The same fields for the dialog in another activity, with that activity's navigator. */
    public ActivityFieldInjector(AppComponent component, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.component = component;
        this.module = null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void inject(Object instance) {
        PushNotificationDialog messageContentFragment = (PushNotificationDialog) instance;
        messageContentFragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        // A fresh DebouncedBooleanSource per fragment, so debounce state stays per instance.
        messageContentFragment.doubleClickPreventer = new DebouncedBooleanSource();
        messageContentFragment.firebaseAnalyticsManager = component.analyticsManagerProvider.get();

        // The navigator is created on each injection through the hosting activity's component.
        messageContentFragment.navigator = navigatorProvider.get();
    }
}
