/*
 * Each get() builds a new OnboardingFragmentInjectorFactory from the held HomeActivityComponent's
 * appComponent and self fields, giving every lookup its own factory object.
 */
package app.injection;

public final class OnboardingFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public OnboardingFragmentFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        HomeActivityComponent component = this.fragmentComponent;
        return new OnboardingFragmentInjectorFactory(component.appComponent, component.self);
    }
}
