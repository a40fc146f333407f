package app.injection;

import app.config.DebouncedBooleanSource;
import app.order.status2.OrderStatusListFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for OrderStatusListFragment, the list of the order status tab:
 * each get() gives a factory whose injector sets a new debounce source, the home activity's
 * navigator, the view model factory and the feature flags.
 */
public final class OrderStatusListInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public OrderStatusListInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<OrderStatusListFragment>) instance -> fragment -> {
            fragment.doubleClickPreventer = new DebouncedBooleanSource();
            fragment.navigator = module.createPresenterDependencies();
            fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            fragment.featureFlagsConfiguration = appComponent.featureFlagsConfigurationProvider.get();
        };
    }
}
