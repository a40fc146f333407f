/*
 * Injects an OnboardingPageFragment by setting only its view-model factory, built by
 * AppComponent.viewModelFactory from the stored app component. LoginSubcomponentFactory creates
 * this injector for each page it receives.
 */
package app.injection;

import app.onboarding.OnboardingPageFragment;
import dagger.android.AndroidInjector;

public final class SplashMembersInjector implements AndroidInjector<OnboardingPageFragment> {
  public final AppComponent component;

  public SplashMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(OnboardingPageFragment instance) {
    injectMembers(instance);
  }

  private OnboardingPageFragment injectMembers(OnboardingPageFragment instance) {
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    return instance;
  }
}
