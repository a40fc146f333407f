/*
 * Supplies a new DeepLinkChildSubcomponentFactory on every get call, built from the dependency's
 * parentComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkChildSubcomponentFactoryProvider implements Provider<Object> {
	public final DeepLinkActivityComponent dependency;

	public DeepLinkChildSubcomponentFactoryProvider(DeepLinkActivityComponent dependency) {

		this.dependency = dependency;
	}

	/**
	 * Nothing is cached; each call reads both fields again and makes a separate factory.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.dependency.parentComponent;
		DeepLinkActivityComponent instance = this.dependency.self;
		return new DeepLinkChildSubcomponentFactory(appComponent, instance);
	}
}
