/*
 * Makes a CouponAppealDialogInjector that shares this factory's app component and home activity
 * component.
 */
package app.injection;

import app.home3.CouponAppealDialog;
import dagger.android.AndroidInjector;

public final class CouponAppealDialogInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final HomeActivityComponent module;

	public CouponAppealDialogInjectorFactory(AppComponent component, HomeActivityComponent module) {

		this.component = component;
		this.module = module;
	}

	/**
	 * The cast throws ClassCastException for a non-CouponAppealDialog and getClass throws
	 * NullPointerException for null, so only a real dialog gets an injector; the dialog itself is
	 * not kept.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((CouponAppealDialog) instance).getClass();
		AppComponent appComponent = this.component;
		HomeActivityComponent module = this.module;
		return new CouponAppealDialogInjector(appComponent, module);
	}
}
