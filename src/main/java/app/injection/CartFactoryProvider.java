/*
 * Each get builds a new CartFactory from the deep-link activity component's parent component and
 * self reference, so every caller receives its own instance.
 */
package app.injection;

import javax.inject.Provider;

public final class CartFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public CartFactoryProvider(DeepLinkActivityComponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public final Object get() {
        return new CartFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
