/*
 * For a ProductSearchFragment that passes the type and null checks, returns a new
 * SurveyMembersInjector holding the app component and the home activity component, which later
 * provides the navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class VoucherSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final HomeActivityComponent module;

    public VoucherSubcomponentFactory(AppComponent component, HomeActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((productsearch.ProductSearchFragment) obj).getClass();
        return new SurveyMembersInjector(this.component, this.module);
    }
}
