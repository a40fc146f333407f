/*
 * Returns a new deep-link child injector factory on each get call, built from the parent component
 * and self reference read from the stored activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkChildFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent networkModule;

    public DeepLinkChildFactoryProvider(DeepLinkActivityComponent networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        return new DeepLinkChildInjectorFactory(networkModule.parentComponent, networkModule.self);
    }
}
