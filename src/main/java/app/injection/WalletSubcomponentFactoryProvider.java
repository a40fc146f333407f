/*
 * Each get builds a new WalletSubcomponentFactory from the held deep link activity component. It
 * passes the component's parent and the component itself, and keeps no cached factory.
 */
package app.injection;

import javax.inject.Provider;

public final class WalletSubcomponentFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent holder;

    public WalletSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.holder = deepLinkActivityComponent;
    }

    @Override // Provider
    public Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.holder;
        return new WalletSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
