/*
 * Each get call returns a new HelpSubcomponentFactory made from the deep-link activity component's
 * parent component and self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class HelpFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent networkModule;

    public HelpFactoryProvider(DeepLinkActivityComponent networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        return new HelpSubcomponentFactory(networkModule.parentComponent, networkModule.self);
    }
}
