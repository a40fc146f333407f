/*
 * Makes a HomeProductListFragmentInjector on the home-component path, sharing this factory's app
 * component and home activity component.
 */
package app.injection;

import app.category.ProductListFragment;
import dagger.android.AndroidInjector;

public final class HomeProductListFragmentInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public HomeProductListFragmentInjectorFactory(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	/**
	 * The cast throws for null or for anything but a ProductListFragment; the fragment itself is
	 * not kept.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((ProductListFragment) instance).getClass();
		AppComponent appComponent = this.component;
		HomeActivityComponent module = this.module;
		return new HomeProductListFragmentInjector(appComponent, module);
	}
}
