/*
 * Each get returns a new FavouriteFactory built from the deep-link activity component's parent
 * component and self reference; no instance is reused across calls.
 */
package app.injection;

import javax.inject.Provider;

public final class FavouriteFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public FavouriteFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.subcomponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new FavouriteFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
