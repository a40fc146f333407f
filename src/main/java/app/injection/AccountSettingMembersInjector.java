/*
 * Fills the fields of an account setting fragment that arrives as a plain Object. The navigator
 * comes from the deep-link activity component. The analytics tracker, view model factory and
 * network state observer come from the app component, and each injection creates a new debouncer.
 */
package app.injection;

import app.account2.AccountSettingFragment;
import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;

public final class AccountSettingMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final DeepLinkActivityComponent networkModule;

    public AccountSettingMembersInjector(AppComponent component, DeepLinkActivityComponent networkModule) {
        this.component = component;
        this.networkModule = networkModule;
    }

    /**
     * The first cast throws ClassCastException when the instance is not an AccountSettingFragment,
     * so no field is set for it. Each call makes its own DebouncedBooleanSource, so no two
     * injected fragments share one.
     */
    @Override
    public final void inject(Object instance) {
        ((AccountSettingFragment) instance).navigator = networkModule.createActivityComponentFactory();
        ((AccountSettingFragment) instance).firebaseAnalyticsManager = component.analyticsTrackerProvider.get();
        ((AccountSettingFragment) instance).viewModelFactory = AppComponent.createViewModelFactory(component);
        component.httpClientProvider.get();
        ((AccountSettingFragment) instance).networkStateObserver = component.networkStatusMonitorProvider.get();
        ((AccountSettingFragment) instance).doubleClickPreventer = new DebouncedBooleanSource();
    }
}
