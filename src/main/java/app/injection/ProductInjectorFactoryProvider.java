/*
 * Each get() returns a new ProductInjectorFactory built from the network module's appComponent and
 * selfComponent fields.
 */
package app.injection;

import javax.inject.Provider;

public final class ProductInjectorFactoryProvider implements Provider<Object> {
    public final NetworkModule module;

    public ProductInjectorFactoryProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new ProductInjectorFactory(this.module.appComponent, this.module.selfComponent);
    }
}
