package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for WithdrawalFragment, the membership withdrawal: each get() builds a new WithdrawalInjectorFactory over the app
 * component and the home activity component.
 */
public final class WithdrawalInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public WithdrawalInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new WithdrawalInjectorFactory(component.appComponent, component.self);
    }
}
