/*
 * Injects a StoreSelectionFragment. It takes a navigator from the network module, several values
 * from the app component's providers and static view-model factory builder, and a new
 * DebouncedBooleanSource.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.common.NetworkClient;
import app.storeselect.StoreSelectionFragment;
import dagger.android.AndroidInjector;

public final class GroupFieldInjector implements AndroidInjector {
    public final AppComponent component;
    public final NetworkModule module;

    public GroupFieldInjector(AppComponent component,NetworkModule module) {
        this.component = component;
        this.module=module;
    }

    @Override
    public void inject(Object instance) {
        StoreSelectionFragment storeSelectionFragment = (StoreSelectionFragment) instance;
        // A new navigator is built through the network module for each injection.
        storeSelectionFragment.navigator= module.createNavigator();
        storeSelectionFragment.viewModelFactory = component.analyticsManager.get();
        storeSelectionFragment.doubleClickPreventer = AppComponent.createViewModelFactory(component);
        NetworkClient networkClient = component.httpClientProvider.get();
        storeSelectionFragment.regionPreferences = component.regionPreferences.get();
        // A new instance per injected fragment, not shared.
        storeSelectionFragment.appStateBase =new DebouncedBooleanSource();
    }
}
