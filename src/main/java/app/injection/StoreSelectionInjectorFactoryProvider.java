package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for StoreSelectionFragment, the store selection screen: each
 * get() gives a new StoreSelectionFragmentInjectorFactory, whose injector is a new
 * StoreSelectionFragmentInjector over the app component and the home activity component.
 */
public final class StoreSelectionInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public StoreSelectionInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new StoreSelectionFragmentInjectorFactory(component.appComponent, component.self);
    }
}
