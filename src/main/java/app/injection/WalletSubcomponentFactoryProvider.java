package app.injection;

import app.provider.ValueProvider;

public final class WalletSubcomponentFactoryProvider implements ValueProvider<Object> {
    public final DeepLinkActivityComponent holder;

    public WalletSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.holder = deepLinkActivityComponent;
    }

    @Override // ValueProvider
    public Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.holder;
        // Each get() reads parentComponent and self from the holder and returns a new factory
        // built from them.
        return new WalletSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
