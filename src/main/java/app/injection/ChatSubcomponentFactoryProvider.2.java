package app.injection;

import app.provider.ValueProvider;

public final class ChatSubcomponentFactoryProvider implements ValueProvider<Object> {
    public final ProductSearchSubcomponent holder;

    public ChatSubcomponentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.holder = productSearchSubcomponent;
    }

    @Override // ValueProvider
    public Object get() {
        ProductSearchSubcomponent productSearchSubcomponent = this.holder;
        // Returns a new ChatSubcomponentFactory2 on every get(). It is built from the holder's
        // appComponent and selfComponent as they are at call time.
        return new ChatSubcomponentFactory2(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
    }
}
