/*
 * Each call to get builds a new deep-link account setting injector factory from the parent
 * component and self reference held by the given activity component.
 */
package app.injection;

import javax.inject.Provider;

public final class AccountSettingFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent networkModule;

    public AccountSettingFactoryProvider(DeepLinkActivityComponent networkModule) {
        this.networkModule = networkModule;
    }

    @Override
    public final Object get() {
        return new DeepLinkAccountSettingInjectorFactory(networkModule.parentComponent, networkModule.self);
    }
}
