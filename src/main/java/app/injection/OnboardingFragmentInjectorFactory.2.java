/*
 * Makes OnboardingFragmentInjectors from the app component alone; the onboarding activity
 * component passed in is not kept.
 */
package app.injection;

import dagger.android.AndroidInjector;
import onboarding.OnboardingFragment;

public final class OnboardingFragmentInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;

	public OnboardingFragmentInjectorFactory(AppComponent component, OnboardingActivityComponent module) {

		this.component = component;
	}

	/**
	 * The cast throws for null or for a non-OnboardingFragment; every injector made gets only the
	 * app component.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((OnboardingFragment) instance).getClass();
		AppComponent appComponent = this.component;
		return new OnboardingFragmentInjector(appComponent);
	}
}
