/*
 * Returns a new WithdrawnFragmentInjectorFactory on each get() call, built from the appComponent
 * and withdrawnActivityInjector fields of the injector held in BuildConfig.
 */
package app.injection;

public final class WithdrawnFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final WithdrawnActivityInjector BuildConfig;

    public WithdrawnFragmentInjectorFactoryProvider(WithdrawnActivityInjector component) {
        this.BuildConfig = component;
    }

    @Override
    public final Object get() {
        WithdrawnActivityInjector component = this.BuildConfig;
        return new WithdrawnFragmentInjectorFactory(component.appComponent, component.withdrawnActivityInjector);
    }
}
