/*
 * Supplies a new OneTrustSubcomponentBuilder on every get call, built from the wrapped app
 * component's self field.
 */
package app.injection;

import javax.inject.Provider;

public final class OneTrustSubcomponentBuilderProvider implements Provider<Object> {
	public final AppComponent component;

	public OneTrustSubcomponentBuilderProvider(AppComponent component) {

		this.component = component;
	}

	@Override
	public final Object get() {
		AppComponent instance = this.component.self;
		return new OneTrustSubcomponentBuilder(instance);
	}
}
