/*
 * Makes StoreSelectionFragmentInjectors that share this factory's app component and home activity
 * component.
 */
package app.injection;

import app.storeselect.StoreSelectionFragment;
import dagger.android.AndroidInjector;

public final class StoreSelectionFragmentInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public StoreSelectionFragmentInjectorFactory(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	/**
	 * The cast throws ClassCastException for other types and getClass throws NullPointerException
	 * for null; the fragment itself is not kept.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((StoreSelectionFragment) instance).getClass();
		AppComponent appComponent = this.component;
		HomeActivityComponent module = this.module;
		return new StoreSelectionFragmentInjector(appComponent, module);
	}
}
