package app.injection;

import dagger.android.AndroidInjector;
import javax.inject.Provider;

/**
 * HomeActivityComponent's provider for CouponAppealDialog (the welcome coupon sheet that the home
 * screen shows): each get() builds a new CouponAppealDialogInjectorFactory over the app component
 * and the home activity component.
 */
public final class CouponAppealDialogInjectorFactoryProvider implements Provider<AndroidInjector.Factory<?>> {
    public final HomeActivityComponent component;

    public CouponAppealDialogInjectorFactoryProvider(HomeActivityComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector.Factory<?> get() {
        return new CouponAppealDialogInjectorFactory(component.appComponent, component.self);
    }
}
