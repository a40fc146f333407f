/*
 * Makes ServiceTargetInjectors from the app component alone; the DPayRegistrationInjector passed
 * to the constructor is not stored.
 */
package app.injection;

import dagger.android.AndroidInjector;
import service.ServiceTarget;

public final class ServiceTargetInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;

	public ServiceTargetInjectorFactory(AppComponent component, DPayRegistrationInjector instance) {

		this.component = component;
	}

	/**
	 * The cast throws for null or a non-ServiceTarget before any injector is created.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((ServiceTarget) instance).getClass();
		AppComponent appComponent = this.component;
		return new ServiceTargetInjector(appComponent);
	}
}
