/*
 * Injects an OnboardingFragment by setting only its view-model factory, obtained through
 * AppComponent.viewModelFactory from the component passed to the constructor; nothing else on the
 * fragment is touched.
 */
package app.injection;

import app.onboarding.OnboardingFragment;
import dagger.android.AndroidInjector;

public final class DialogMembersInjector implements AndroidInjector<OnboardingFragment> {
  public final AppComponent component;

  public DialogMembersInjector(AppComponent component
  ) {
    this.component = component;
  }

  @Override
  public void inject(OnboardingFragment instance) {
    injectMembers(instance);
  }

  private OnboardingFragment injectMembers(OnboardingFragment instance) {
    instance.viewModelFactory = AppComponent.viewModelFactory(component);
    return instance;
  }
}
