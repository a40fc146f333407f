/*
 * Each get returns a new ProductSearchSubcomponentFactory built from the home activity component's
 * app component and self reference; no instance is cached or shared.
 */
package app.injection;

import javax.inject.Provider;

public final class BannerFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent subcomponent;

    public BannerFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchSubcomponentFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
