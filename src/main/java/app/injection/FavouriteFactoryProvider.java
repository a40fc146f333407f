package app.injection;

import app.inject.InstanceProvider;

/**
 * Each get() call returns a new FavouriteFactory bound to the deep-link subcomponent and its
 * parent component.
 */
public final class FavouriteFactoryProvider implements InstanceProvider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public FavouriteFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.subcomponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new FavouriteFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
