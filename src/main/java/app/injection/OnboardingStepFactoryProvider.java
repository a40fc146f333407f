/*
 * Each get call produces a new OnboardingStepInjectorFactory from the onboarding activity
 * component's app component and its dependencies field, both read when get runs.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingStepFactoryProvider implements Provider<Object> {
    public final OnboardingActivityComponent parentSubcomponent;

    public OnboardingStepFactoryProvider(OnboardingActivityComponent parentSubcomponent) {
        this.parentSubcomponent = parentSubcomponent;
    }

    @Override
    public final Object get() {
        return new OnboardingStepInjectorFactory(parentSubcomponent.component, parentSubcomponent.dependencies);
    }
}
