package app.injection;

import app.account2.AccountSettingFragment;
import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;

/**
 * Injects AccountSettingFragment. The navigator is built by the HomeActivityComponent and the
 * other values come from the app component.
 */
public final class ProfileFieldInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public ProfileFieldInjector(AppComponent component,HomeActivityComponent module) {
        this.component = component;
        this.module=module;
    }

    @Override
    public void inject(Object instance) {
        AccountSettingFragment fragment = (AccountSettingFragment) instance;
        // A new navigator per injection, created through the home activity component.
        fragment.navigator = module.createPresenterDependencies();
        fragment.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        component.httpClientProvider.get();
        fragment.networkStateObserver = component.networkStatusMonitorProvider.get();
        // Each fragment receives its own DebouncedBooleanSource instance.
        fragment.doubleClickPreventer = new DebouncedBooleanSource();
    }
}
