/*
 * Fills a CouponAppealDialog with a view model factory from the app component and its own debounce
 * source, then asks the home activity component for its presenter dependencies.
 */
package app.injection;

import app.config.DebouncedBooleanSource;
import app.home3.CouponAppealDialog;
import dagger.android.AndroidInjector;

public final class CouponAppealDialogInjector implements AndroidInjector {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public CouponAppealDialogInjector(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	@Override
	public final void inject(Object target) {
		CouponAppealDialog action = (CouponAppealDialog) target;
		action.viewModelFactory = AppComponent.createViewModelFactory(this.component);

		// A fresh DebouncedBooleanSource is made per injection, so no two dialogs share one.
		action.doubleClickPreventer = new DebouncedBooleanSource();

		// Runs after both fields are set; its result is not stored on the dialog.
		this.module.createPresenterDependencies();
	}
}
