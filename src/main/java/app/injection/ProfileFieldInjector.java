/*
 * Injects an AccountSettingFragment. The navigator comes from a provider; the other fields come
 * from the app component's providers, its static view-model factory builder, and a new
 * DebouncedBooleanSource. One constructor points the provider at the home activity component's
 * createPresenterDependencies. The other takes any navigator provider so the same injection works
 * under another activity; module is null then, and inject never reads it.
 */
package app.injection;

import app.account2.AccountSettingFragment;
import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;

public final class ProfileFieldInjector implements AndroidInjector {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public ProfileFieldInjector(AppComponent component,HomeActivityComponent module) {
        this.component = component;
        this.module=module;
        // A method reference, so createPresenterDependencies runs on each get() call, not at
        // construction.
        this.navigatorProvider = module::createPresenterDependencies;
    }

    /** The navigator of the hosting activity. */
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    /** The same fields for the screen in another activity, with that activity's navigator. */
    public ProfileFieldInjector(AppComponent component, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.component = component;
        // Null because this constructor has no home activity component. The final field still has
        // to be assigned.
        this.module = null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void inject(Object instance) {
        // A wrong type throws ClassCastException.
        AccountSettingFragment fragment = (AccountSettingFragment) instance;
        // A new navigator per injection, created through the hosting activity.
        fragment.navigator = this.navigatorProvider.get();
        // Fetched from the app component's provider on each injection.
        fragment.firebaseAnalyticsManager = component.firebaseAnalyticsManager.get();
        fragment.viewModelFactory = AppComponent.createViewModelFactory(component);
        component.httpClientProvider.get();
        fragment.networkStateObserver = component.networkStatusMonitorProvider.get();
        // A new instance per injection, not shared between fragments.
        fragment.doubleClickPreventer = new DebouncedBooleanSource();
    }
}
