/*
 * Fills an OrderPickBottomSheet with a view model factory, its own debounce source and a navigator
 * taken from the home activity component's presenter dependencies.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import dagger.android.AndroidInjector;
import pickup.OrderPickBottomSheet;

public final class OrderPickBottomSheetInjector implements AndroidInjector {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public OrderPickBottomSheetInjector(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	@Override
	public final void inject(Object target) {
		// The cast throws for any other target, before anything is set.
		OrderPickBottomSheet action = (OrderPickBottomSheet) target;
		AppComponent appComponent = this.component;
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);

		// A new DebouncedBooleanSource per injection, never shared between sheets.
		action.doubleClickPreventer = new DebouncedBooleanSource();

		action.navigator = this.module.createPresenterDependencies();

		// Comes last and its result is not stored.
		appComponent.analyticsTracker.get();
	}
}
