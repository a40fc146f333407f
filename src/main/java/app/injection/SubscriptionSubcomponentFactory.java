/*
 * For a ProductRecentlyViewedFragment that passes the type and null checks, returns a new
 * ReturnsMembersInjector holding the app component and the deep-link activity component that later
 * supplies the navigator.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class SubscriptionSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public SubscriptionSubcomponentFactory(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.productlist.ProductRecentlyViewedFragment) obj).getClass();
        return new ReturnsMembersInjector(this.component, this.module);
    }
}
