package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import javax.inject.Provider;
import pickup.OrderPickBottomSheet;

/**
 * HomeActivityComponent's provider for OrderPickBottomSheet, the pickup order sheet: each get()
 * gives a factory whose injector sets the view model factory, a new debounce source and the home
 * activity's navigator.
 */
public final class OrderPickInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public OrderPickInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<OrderPickBottomSheet>) instance -> sheet -> {
            sheet.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            sheet.doubleClickPreventer = new DebouncedBooleanSource();
            sheet.navigator = module.createPresenterDependencies();
        };
    }
}
