package app.injection;

import app.productlist.ProductRankingListFragment;
import dagger.android.AndroidInjector;

/**
 * Makes ProductRankingListFragmentInjectors that share this factory's app component and home
 * activity component.
 */
public final class ProductRankingListFragmentInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public ProductRankingListFragmentInjectorFactory(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	/**
	 * The cast and getClass make create throw for null or for anything but a
	 * ProductRankingListFragment; the fragment itself is not kept.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((ProductRankingListFragment) instance).getClass();
		AppComponent appComponent = this.component;
		HomeActivityComponent module = this.module;
		return new ProductRankingListFragmentInjector(appComponent, module);
	}
}
