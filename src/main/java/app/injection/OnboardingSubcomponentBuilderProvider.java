/*
 * Supplies a new OnboardingSubcomponentBuilder on each get call, built from the onboarding
 * activity component's appComponent and the activity it stores, so every builder is bound to that
 * activity.
 */
package app.injection;

import javax.inject.Provider;

public final class OnboardingSubcomponentBuilderProvider implements Provider<Object> {
  public final OnboardingActivityComponent onboardingActivityComponent;

  public OnboardingSubcomponentBuilderProvider(OnboardingActivityComponent onboardingActivityComponent) {
    this.onboardingActivityComponent = onboardingActivityComponent;
  }

  @Override
  public Object get() {
    return new OnboardingSubcomponentBuilder(onboardingActivityComponent.appComponent, onboardingActivityComponent.activity);
  }
}
