/*
 * For a PermissionFragment that passes the type and null checks, returns a new PromoSubcomponent
 * holding the app component and the deep-link activity component stored at construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class PromoSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public PromoSubcomponentFactory(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((permission.PermissionFragment) obj).getClass();
        return new PromoSubcomponent(this.component, this.module);
    }
}
