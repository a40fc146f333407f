package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for AccountSettingFragment, the account menu: each get() builds a new AccountSettingInjectorFactory over the app
 * component and the home activity component.
 */
public final class AccountSettingInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public AccountSettingInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new AccountSettingInjectorFactory(component.appComponent, component.self);
    }
}
