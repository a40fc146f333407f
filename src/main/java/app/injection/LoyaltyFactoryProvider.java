/*
 * Each get returns a new ReviewSubcomponentFactory built from the deep-link activity component's
 * parent component and self reference; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class LoyaltyFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public LoyaltyFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.subcomponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new ReviewSubcomponentFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
