package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for app.member.ui.MemberFragment, the membership home: each get()
 * builds a new MemberFragmentInjectorFactory over the app component and the home activity component.
 */
public final class MemberFragmentInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public MemberFragmentInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new MemberFragmentInjectorFactory(component.appComponent, component.self);
    }
}
