/*
 * Yields a new OnboardingPayCardSetupInjectorFactory per get, tied to the onboarding activity
 * component rather than the home one.
 */
package app.injection;

public final class ProviderSessionFactory implements javax.inject.Provider<Object> {
    public final OnboardingActivityComponent component;

    public ProviderSessionFactory(final OnboardingActivityComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new OnboardingPayCardSetupInjectorFactory(this.component.appComponent, this.component.self);
    }
}
