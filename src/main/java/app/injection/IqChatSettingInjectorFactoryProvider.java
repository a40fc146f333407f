/*
 * Supplies a new IqChatSettingInjectorFactory per get. Both the app component and the self
 * reference are taken from the home activity component held here.
 */
package app.injection;

import javax.inject.Provider;

public final class IqChatSettingInjectorFactoryProvider implements Provider<Object> {
    public final HomeActivityComponent module;

    public IqChatSettingInjectorFactoryProvider(HomeActivityComponent homeActivityComponent) {
        this.module = homeActivityComponent;
    }

    @Override // Provider
    public Object get() {
        HomeActivityComponent homeActivityComponent = this.module;
        return new IqChatSettingInjectorFactory(homeActivityComponent.appComponent, homeActivityComponent.self);
    }
}
