/*
 * Supplies a new DeepLinkTorraNoActionMenuDialogInjectorFactory on every get call, built from the
 * dependency's parentComponent and self fields.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkTorraNoActionMenuDialogInjectorFactoryProvider implements Provider<Object> {
	public final DeepLinkActivityComponent dependency;

	public DeepLinkTorraNoActionMenuDialogInjectorFactoryProvider(DeepLinkActivityComponent dependency) {

		this.dependency = dependency;
	}

	/**
	 * The factory made here takes the activity component but keeps only the app component.
	 */
	@Override
	public final Object get() {
		AppComponent appComponent = this.dependency.parentComponent;
		DeepLinkActivityComponent instance = this.dependency.self;
		return new DeepLinkTorraNoActionMenuDialogInjectorFactory(appComponent, instance);
	}
}
