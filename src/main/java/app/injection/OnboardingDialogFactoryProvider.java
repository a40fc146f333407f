/*
 * Each get() builds a new OnboardingDialogInjectorFactory from the held HomeActivityComponent's
 * appComponent and self fields, so no factory is cached between lookups.
 */
package app.injection;

public final class OnboardingDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final HomeActivityComponent fragmentComponent;

    public OnboardingDialogFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.fragmentComponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        HomeActivityComponent component = this.fragmentComponent;
        return new OnboardingDialogInjectorFactory(component.appComponent, component.self);
    }
}
