package app.injection;

import javax.inject.Provider;

/**
 * Each get() returns a new factory holding the module's app component and the module itself.
 */
public final class FittingSubcomponentFactoryProvider implements Provider<Object> {
	public final HomeActivityComponent module;

	public FittingSubcomponentFactoryProvider(HomeActivityComponent module) {

		this.module = module;
	}

	@Override
	public final Object get() {
		AppComponent appComponent = this.module.appComponent;
		HomeActivityComponent instance = this.module.self;
		return new FittingSubcomponentFactory(appComponent, instance);
	}
}
