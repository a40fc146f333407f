/*
 * Fills a CouponFragment's injected fields from the app component when Dagger's Android injection
 * hands it the fragment.
 */
package app.injection;

import coupon.CouponFragment;
import dagger.android.AndroidInjector;

public final class CouponFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public CouponFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Any object that is not a CouponFragment throws ClassCastException here, before any field
        // is set.
        CouponFragment fragment = (CouponFragment) obj;
        AppComponent app = this.appComponent;
        fragment.viewModelFactory = AppComponent.viewModelFactory(app);
        fragment.preferences = app.preferencesProvider.get();
    }
}
