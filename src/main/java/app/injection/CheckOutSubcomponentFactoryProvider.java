/*
 * Each get() returns a new CheckOutSubcomponentFactory built from the network module's
 * appComponent and selfComponent fields, with no caching.
 */
package app.injection;

import javax.inject.Provider;

public final class CheckOutSubcomponentFactoryProvider implements Provider<Object> {

    public final NetworkModule module;

    public CheckOutSubcomponentFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new CheckOutSubcomponentFactory(this.module.appComponent, this.module.selfComponent);
    }
}
