/*
 * Each get builds a new WishlistFactory from the deep-link activity component's parent component
 * and self reference; no instance is shared.
 */
package app.injection;

import javax.inject.Provider;

public final class WishlistFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public WishlistFactoryProvider(DeepLinkActivityComponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public final Object get() {
        return new WishlistFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
