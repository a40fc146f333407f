/*
 * Supplies a new DeepLinkScreenInjectorFactory on every get. It passes the deep link activity
 * component's parent component and that activity component itself, so the factory can reach
 * bindings at both levels.
 */
package app.injection;

import javax.inject.Provider;

public final class DeepLinkScreenInjectorFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent holder;

    public DeepLinkScreenInjectorFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.holder = deepLinkActivityComponent;
    }

    @Override // Provider
    public Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.holder;
        return new DeepLinkScreenInjectorFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
