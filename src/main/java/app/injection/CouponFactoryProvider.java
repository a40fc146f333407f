/*
 * Each get returns a new CouponFactory built from the home activity component's app component and
 * self reference; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class CouponFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent subcomponent;

    public CouponFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new CouponFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
