/*
 * Each get() returns a new FeatureSubcomponentFactory built from the network module's appComponent
 * and selfComponent fields, with no caching.
 */
package app.injection;

import javax.inject.Provider;

public final class FeatureSubcomponentFactoryProvider implements Provider<Object> {
    public final NetworkModule module;

    public FeatureSubcomponentFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new FeatureSubcomponentFactory(this.module.appComponent, this.module.selfComponent);
    }
}
