/*
 * Sets two fields of an OnboardingFragment from the app component: its onboarding preferences and
 * its view model factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import onboarding.OnboardingFragment;

public final class OnboardingFragmentInjector implements AndroidInjector {
	public final AppComponent component;

	public OnboardingFragmentInjector(AppComponent component) {

		this.component = component;
	}

	@Override
	public final void inject(Object target) {
		// The cast throws for any other target, before anything is assigned.
		OnboardingFragment action = (OnboardingFragment) target;
		AppComponent appComponent = this.component;

		// Preferences are set before the view model factory; nothing else depends on this order.
		action.onboardingPreferences = appComponent.onboardingPreferences.get();
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
	}
}
