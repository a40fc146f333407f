/*
 * Sets one field of a FeatureTarget, its view model factory, from the app component; the cast
 * throws for any other target before anything is set.
 */
package app.injection;

import dagger.android.AndroidInjector;
import feature.FeatureTarget;

public final class FeatureTargetInjector implements AndroidInjector {
	public final AppComponent component;

	public FeatureTargetInjector(AppComponent component) {

		this.component = component;
	}

	@Override
	public final void inject(Object target) {
		FeatureTarget action = (FeatureTarget) target;
		action.viewModelFactory = AppComponent.createViewModelFactory(this.component);
	}
}
