/*
 * Supplies a new CardListSubcomponentFactory on every get call, built from the wrapped
 * subcomponent's appComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class CardListSubcomponentFactoryProvider implements Provider<Object> {
	public final CardListActivitySubcomponent module;

	public CardListSubcomponentFactoryProvider(CardListActivitySubcomponent module) {

		this.module = module;
	}

	/**
	 * Returns a fresh factory on each call and never reuses an earlier one.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.module.appComponent;
		CardListActivitySubcomponent instance = this.module.self;
		return new CardListSubcomponentFactory(appComponent, instance);
	}
}
