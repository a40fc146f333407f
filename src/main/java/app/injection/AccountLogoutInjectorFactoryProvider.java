package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for AccountLogoutFragment, the logout screen: each get() builds a new CatalogueInjectorFactory over the app
 * component and the home activity component.
 */
public final class AccountLogoutInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public AccountLogoutInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new CatalogueInjectorFactory(component.appComponent, component.self);
    }
}
