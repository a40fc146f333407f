/*
 * Supplies a new DeepLinkSubcomponentFactory on every get call, built from the dependency's
 * parentComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkSubcomponentFactoryProvider implements Provider<Object> {
	public final DeepLinkActivityComponent dependency;

	public DeepLinkSubcomponentFactoryProvider(DeepLinkActivityComponent dependency) {

		this.dependency = dependency;
	}

	/**
	 * Each call returns a distinct factory; no earlier one is reused.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.dependency.parentComponent;
		DeepLinkActivityComponent instance = this.dependency.self;
		return new DeepLinkSubcomponentFactory(appComponent, instance);
	}
}
