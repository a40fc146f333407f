/*
 * Supplies a new BankRegistrationSubcomponentFactory on every get call, built from the wrapped
 * injector's component and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class BankRegistrationSubcomponentFactoryProvider implements Provider<Object> {
	public final BankRegistrationActivityInjector module;

	public BankRegistrationSubcomponentFactoryProvider(BankRegistrationActivityInjector module) {

		this.module = module;
	}

	/**
	 * Nothing is cached, so two calls return two distinct factories, and both fields are read at
	 * call time.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.module.component;
		BankRegistrationActivityInjector instance = this.module.self;
		return new BankRegistrationSubcomponentFactory(appComponent, instance);
	}
}
