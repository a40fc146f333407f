/*
 * Each get returns a new StoreFactory built from the home activity component's app component and
 * self reference; nothing is cached between calls.
 */
package app.injection;

import javax.inject.Provider;

public final class StoreFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent subcomponent;

    public StoreFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new StoreFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
