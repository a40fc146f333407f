/*
 * Builds a new deep-link page injector factory on each get call from the activity component's
 * parent component and self reference, both read when get runs.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkPageFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent networkModule;

    public DeepLinkPageFactoryProvider(DeepLinkActivityComponent networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        return new DeepLinkPageInjectorFactory(networkModule.parentComponent, networkModule.self);
    }
}
