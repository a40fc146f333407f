/*
 * Supplies a new HomeSubcomponentFactory on every get call, built from the home component's
 * appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class HomeSubcomponentFactoryProvider implements Provider<Object> {
	public final HomeActivityComponent module;

	public HomeSubcomponentFactoryProvider(HomeActivityComponent module) {

		this.module = module;
	}

	/**
	 * Nothing is cached between calls.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.module.appComponent;
		HomeActivityComponent instance = this.module.self;
		return new HomeSubcomponentFactory(appComponent, instance);
	}
}
