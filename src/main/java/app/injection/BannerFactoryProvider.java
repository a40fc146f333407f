package app.injection;

import app.inject.InstanceProvider;

/**
 * Each get() call returns a new ProductSearchSubcomponentFactory bound to the home activity
 * component.
 */
public final class BannerFactoryProvider implements InstanceProvider<Object> {
    public final HomeActivityComponent subcomponent;

    public BannerFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new ProductSearchSubcomponentFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
