/*
 * Creates OnboardingPageFragment injectors. Each create call returns a new SplashMembersInjector
 * built from the stored app component, and that injector sets only the page's view-model factory.
 */
package app.injection;

import app.onboarding.OnboardingPageFragment;
import dagger.android.AndroidInjector;

public final class LoginSubcomponentFactory implements AndroidInjector.Factory<OnboardingPageFragment> {
  public final AppComponent component;

  public LoginSubcomponentFactory(AppComponent component, OnboardingActivityComponent onboardingActivityComponent) {
    this.component = component;
  }

  @Override
  public AndroidInjector<OnboardingPageFragment> create(OnboardingPageFragment instance) {
    // rejects a null instance
    instance.getClass();
    return new SplashMembersInjector(component);
  }
}
