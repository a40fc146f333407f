package app.injection;

import app.inject.InstanceProvider;

/**
 * Each get() call returns a new CouponFactory bound to the home activity component and its app
 * component.
 */
public final class CouponFactoryProvider implements InstanceProvider<Object> {
    public final HomeActivityComponent subcomponent;

    public CouponFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new CouponFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
