/*
 * Each get returns a new AddressFactory built from the home activity component's app component and
 * self reference, so callers never share an instance.
 */
package app.injection;

import javax.inject.Provider;

public final class AddressFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent subcomponent;

    public AddressFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.subcomponent = homeActivityComponent;
    }

    @Override
    public final Object get() {
        return new AddressFactory(this.subcomponent.appComponent, this.subcomponent.self);
    }
}
