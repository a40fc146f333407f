/*
 * Fills a ProductListFragment with a view model factory, a network state observer and a navigator.
 * The navigator comes from a Provider chosen at construction: from the home activity component, or
 * from whatever provider another activity hands in.
 */
package app.injection;

import app.category.ProductListFragment;
import dagger.android.AndroidInjector;

public final class HomeProductListFragmentInjector implements AndroidInjector {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public HomeProductListFragmentInjector(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
		// The method reference binds module now, so a null module throws NullPointerException
		// here, and every get call runs createPresenterDependencies again.
		this.navigatorProvider = module::createPresenterDependencies;
	}

	/** The navigator of the hosting activity. */
	public final javax.inject.Provider<app.navigation.Navigator> navigatorProvider;

	/** The same fields for the screen in another activity, with that activity's navigator. */
	public HomeProductListFragmentInjector(AppComponent component, javax.inject.Provider<app.navigation.Navigator> navigatorProvider) {
		this.component = component;
		// There is no home component on this path; inject reads only navigatorProvider, never
		// module.
		this.module = null;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public final void inject(Object target) {
		ProductListFragment action = (ProductListFragment) target;
		AppComponent appComponent = this.component;
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);

		// Each injection asks the provider again, so with the home path the fragment gets a fresh
		// createPresenterDependencies result.
		action.navigator = this.navigatorProvider.get();
		action.networkStateObserver = appComponent.networkStatusMonitorProvider.get();
	}
}
