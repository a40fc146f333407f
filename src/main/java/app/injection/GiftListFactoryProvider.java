package app.injection;

import app.inject.InstanceProvider;

/**
 * Each get() call returns a new GiftListFactory bound to the deep-link subcomponent and its parent
 * component.
 */
public final class GiftListFactoryProvider implements InstanceProvider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public GiftListFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.subcomponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new GiftListFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
