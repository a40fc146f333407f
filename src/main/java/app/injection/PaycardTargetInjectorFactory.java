/*
 * Makes PaycardTargetInjectors from the app component alone; the home activity component passed to
 * the constructor is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import paycard.PaycardTarget;

public final class PaycardTargetInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;

	public PaycardTargetInjectorFactory(AppComponent component, HomeActivityComponent dependency) {

		this.component = component;
	}

	/**
	 * The cast throws for null or for a non-PaycardTarget before any injector is built.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((PaycardTarget) instance).getClass();
		AppComponent appComponent = this.component;
		return new PaycardTargetInjector(appComponent);
	}
}
