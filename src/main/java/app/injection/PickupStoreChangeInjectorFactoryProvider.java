package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import pickup.PickupStoreChangeSheet;

/**
 * HomeActivityComponent's provider for PickupStoreChangeSheet, the store basket's change-store
 * sheet: each get() gives a factory whose injector sets the view model factory, a new debounce
 * source and the home activity's navigator.
 */
public final class PickupStoreChangeInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public PickupStoreChangeInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<PickupStoreChangeSheet>) instance -> sheet -> {
            sheet.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            sheet.doubleClickPreventer = new DebouncedBooleanSource();
            sheet.navigator = module.createPresenterDependencies();
        };
    }
}
