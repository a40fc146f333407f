package app.injection;

import app.config.DebouncedBooleanSource;
import app.order.status2.OrderStatusListFragment;
import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for OrderStatusListFragment, the list of the order status tab:
 * each get() gives a factory whose injector sets a new debounce source, the hosting
 * activity's navigator, the view model factory and the feature flags.
 */
public final class OrderStatusListInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final AppComponent appComponent;
    public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

    public OrderStatusListInjectorFactoryProvider(HomeActivityComponent component) {
        this(component.appComponent, component::createPresenterDependencies);
    }

    /** The same injector in another activity, with that activity's navigator. */
    public OrderStatusListInjectorFactoryProvider(AppComponent appComponent, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
        this.appComponent = appComponent;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        AppComponent appComponent = this.appComponent;
        return (AndroidInjector.Factory<OrderStatusListFragment>) instance -> fragment -> {
            fragment.doubleClickPreventer = new DebouncedBooleanSource();
            fragment.navigator = navigatorProvider.get();
            fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            fragment.featureFlagsConfiguration = appComponent.featureFlagsConfigurationProvider.get();
        };
    }
}
