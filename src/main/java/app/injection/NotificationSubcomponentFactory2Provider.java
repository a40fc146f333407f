/*
 * Supplies a new NotificationSubcomponentFactory2 on every get call, built from the wrapped
 * injector's component and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class NotificationSubcomponentFactory2Provider implements Provider<Object> {
	public final BankRegistrationActivityInjector module;

	public NotificationSubcomponentFactory2Provider(BankRegistrationActivityInjector module) {

		this.module = module;
	}

	/**
	 * No factory is cached; each call reads both fields afresh.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.module.component;
		BankRegistrationActivityInjector instance = this.module.self;
		return new NotificationSubcomponentFactory2(appComponent, instance);
	}
}
