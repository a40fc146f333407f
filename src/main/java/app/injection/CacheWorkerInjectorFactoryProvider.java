/*
 * Each get() call returns a new CacheWorkerInjectorFactory built from the home activity
 * component's appComponent and selfComponent fields. Nothing is cached here.
 */
package app.injection;

import javax.inject.Provider;

public final class CacheWorkerInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent module;

    public CacheWorkerInjectorFactoryProvider(HomeActivityComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new CacheWorkerInjectorFactory(this.module.appComponent, this.module.selfComponent);
    }
}
