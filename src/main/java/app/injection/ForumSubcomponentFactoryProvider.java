package app.injection;

import app.provider.ValueProvider;

public final class ForumSubcomponentFactoryProvider implements ValueProvider<Object> {
    public final DeepLinkActivityComponent holder;

    public ForumSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.holder = deepLinkActivityComponent;
    }

    @Override // ValueProvider
    public Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.holder;
        // A new factory is built on every call from the holder's parentComponent and self at that
        // moment.
        return new ForumSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
