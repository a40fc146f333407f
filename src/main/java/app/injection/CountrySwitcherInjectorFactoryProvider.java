/*
 * Supplies a new CountrySwitcherInjectorFactory on every get call, built from the self field of
 * the app component it wraps.
 */
package app.injection;

import javax.inject.Provider;

public final class CountrySwitcherInjectorFactoryProvider implements Provider<Object> {
	public final AppComponent component;

	public CountrySwitcherInjectorFactoryProvider(AppComponent component) {

		this.component = component;
	}

	@Override
	public final Object get() {
		AppComponent instance = this.component.self;
		return new CountrySwitcherInjectorFactory(instance);
	}
}
