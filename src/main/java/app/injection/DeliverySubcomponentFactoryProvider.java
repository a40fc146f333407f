/*
 * Supplies a new DeliverySubcomponentFactory on every get call, built from the home component's
 * appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeliverySubcomponentFactoryProvider implements Provider<Object> {
	public final HomeActivityComponent module;

	public DeliverySubcomponentFactoryProvider(HomeActivityComponent module) {

		this.module = module;
	}

	/**
	 * No instance is cached, so each call gives a separate factory.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.module.appComponent;
		HomeActivityComponent instance = this.module.self;
		return new DeliverySubcomponentFactory(appComponent, instance);
	}
}
