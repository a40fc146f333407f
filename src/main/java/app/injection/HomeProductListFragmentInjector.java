package app.injection;

import app.category.ProductListFragment;
import dagger.android.AndroidInjector;

public final class HomeProductListFragmentInjector implements AndroidInjector {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public HomeProductListFragmentInjector(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	/**
	 * Injects a ProductListFragment. Presenter dependencies are requested from the home component
	 * on each call; the other fields come from the app component.
	 */
	@Override
	public final void inject(Object target) {
		ProductListFragment action = (ProductListFragment) target;
		AppComponent appComponent = this.component;
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);

		action.navigator = this.module.createPresenterDependencies();
		action.networkStateObserver = appComponent.networkStatusMonitorProvider.get();
	}
}
