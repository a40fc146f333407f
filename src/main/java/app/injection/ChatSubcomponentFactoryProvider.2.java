/*
 * Supplies a ChatSubcomponentFactory2 bound to the app component and the product search
 * subcomponent held here. Every get builds a new factory and caches nothing.
 */
package app.injection;

import javax.inject.Provider;

public final class ChatSubcomponentFactoryProvider implements Provider<Object> {
    public final ProductSearchSubcomponent holder;

    public ChatSubcomponentFactoryProvider(ProductSearchSubcomponent productSearchSubcomponent) {
        this.holder = productSearchSubcomponent;
    }

    @Override // Provider
    public Object get() {
        ProductSearchSubcomponent productSearchSubcomponent = this.holder;
        return new ChatSubcomponentFactory2(productSearchSubcomponent.appComponent, productSearchSubcomponent.selfComponent);
    }
}
