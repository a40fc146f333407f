/*
 * Makes an OrderPickBottomSheetInjector that shares this factory's app component and home activity
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import pickup.OrderPickBottomSheet;

public final class OrderPickBottomSheetInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public OrderPickBottomSheetInjectorFactory(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	/**
	 * The cast throws ClassCastException for other types and getClass throws NullPointerException
	 * for null; the sheet itself is not kept.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((OrderPickBottomSheet) instance).getClass();
		AppComponent appComponent = this.component;
		HomeActivityComponent module = this.module;
		return new OrderPickBottomSheetInjector(appComponent, module);
	}
}
