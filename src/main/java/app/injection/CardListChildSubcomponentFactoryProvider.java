/*
 * Supplies a new CardListChildSubcomponentFactory on every get call, built from the wrapped
 * subcomponent's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class CardListChildSubcomponentFactoryProvider implements Provider<Object> {
	public final CardListActivitySubcomponent module;

	public CardListChildSubcomponentFactoryProvider(CardListActivitySubcomponent module) {

		this.module = module;
	}

	/**
	 * No instance is kept, so each call yields a separate factory that reads both fields as they
	 * are then.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.module.appComponent;
		CardListActivitySubcomponent instance = this.module.self;
		return new CardListChildSubcomponentFactory(appComponent, instance);
	}
}
