/*
 * Supplies a new SearchSubcomponentFactory on every get call, built from the web-login injector's
 * component and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class SearchSubcomponentFactoryProvider implements Provider<Object> {
	public final NewWebLoginInjector module;

	public SearchSubcomponentFactoryProvider(NewWebLoginInjector module) {

		this.module = module;
	}

	@Override
	public final Object get() {
		AppComponent appComponent = this.module.component;
		NewWebLoginInjector instance = this.module.self;
		return new SearchSubcomponentFactory(appComponent, instance);
	}
}
