/*
 * Each get() returns a new ProfileSubcomponentFactory built from the network module's appComponent
 * and selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ProfileSubcomponentFactoryProvider implements Provider<Object> {
    public final NetworkModule module;

    public ProfileSubcomponentFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ProfileSubcomponentFactory(this.module.appComponent, this.module.selfComponent);
    }
}
