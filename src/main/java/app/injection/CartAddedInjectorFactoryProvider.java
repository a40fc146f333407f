package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for CartAddedDialog, the add-to-cart dialog: each get() builds a
 * new CartAddedInjectorFactory over the app component and the home activity component.
 */
public final class CartAddedInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public CartAddedInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new CartAddedInjectorFactory(component.appComponent, component.self);
    }
}
