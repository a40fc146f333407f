/*
 * Checks that the instance is an OnboardingFragment and returns a new DialogMembersInjector built
 * from the app component alone. The fields that fragment gets depend on that injector's code.
 */
package app.injection;

import app.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class OnboardingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public OnboardingFragmentInjectorFactory(AppComponent appComponent, OnboardingSubcomponent onboardingSubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object onboardingFragment) {
        // A wrong type throws ClassCastException and null throws NullPointerException.
        Preconditions.checkNotNull((OnboardingFragment) onboardingFragment);
        return new DialogMembersInjector(this.appComponent);
    }
}
