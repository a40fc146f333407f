package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for PermissionFragment, the permission dialog: each get() builds a new PermissionInjectorFactory over the app
 * component and the home activity component.
 */
public final class PermissionInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public PermissionInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new PermissionInjectorFactory(component.appComponent, component.self);
    }
}
