/*
 * Each get() returns a new CatalogueInjectorFactory built from the home activity component's
 * appComponent and self fields. No factory is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class CatalogueInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent module;

    public CatalogueInjectorFactoryProvider(HomeActivityComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new CatalogueInjectorFactory(this.module.appComponent, this.module.self);
    }
}
