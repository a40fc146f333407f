package app.injection;

import app.provider.ValueProvider;

public final class NewsletterSubcomponentFactoryProvider implements ValueProvider<Object> {
    public final DeepLinkActivityComponent holder;

    public NewsletterSubcomponentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.holder = deepLinkActivityComponent;
    }

    @Override // ValueProvider
    public Object get() {
        DeepLinkActivityComponent deepLinkActivityComponent = this.holder;
        // Each call builds a new factory from the holder's parentComponent and self as they are at
        // call time.
        return new NewsletterSubcomponentFactory(deepLinkActivityComponent.parentComponent, deepLinkActivityComponent.self);
    }
}
