package app.injection;

import app.config.DebouncedBooleanSource;
import app.order.status2.OrderStatusFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for OrderStatusFragment, the order status tab of the message box:
 * each get() gives a factory whose injector fills the tab as HomeInjector does (a new debounce
 * source, the home activity's navigator, the view model factory and the feature flags).
 */
public final class OrderStatusInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public OrderStatusInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = component.appComponent;
        HomeActivityComponent module = component.self;
        return (AndroidInjector.Factory<OrderStatusFragment>) instance -> fragment -> {
            fragment.debouncedBooleanSource = new DebouncedBooleanSource();
            fragment.navigator = module.createPresenterDependencies();
            fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            fragment.httpClientProvider = appComponent.httpClientProvider.get();
        };
    }
}
