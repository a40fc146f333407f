/*
 * Supplies a new LoginSubcomponentFactory on each get call, built from the onboarding activity
 * component's appComponent and the activity it holds, so every factory is bound to that one
 * activity.
 */
package app.injection;

import javax.inject.Provider;

public final class LoginSubcomponentFactoryProvider implements Provider<Object> {
  public final OnboardingActivityComponent onboardingActivityComponent;

  public LoginSubcomponentFactoryProvider(OnboardingActivityComponent onboardingActivityComponent) {
    this.onboardingActivityComponent = onboardingActivityComponent;
  }

  @Override
  public Object get() {
    return new LoginSubcomponentFactory(onboardingActivityComponent.appComponent, onboardingActivityComponent.activity);
  }
}
