/*
 * Supplies a new SubscriptionSubcomponentFactory on every get call, built from the dependency's
 * parentComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class SubscriptionSubcomponentFactoryProvider implements Provider<Object> {
	public final DeepLinkActivityComponent dependency;

	public SubscriptionSubcomponentFactoryProvider(DeepLinkActivityComponent dependency) {

		this.dependency = dependency;
	}

	/**
	 * Each call makes a distinct factory and reads both fields again.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.dependency.parentComponent;
		DeepLinkActivityComponent instance = this.dependency.self;
		return new SubscriptionSubcomponentFactory(appComponent, instance);
	}
}
