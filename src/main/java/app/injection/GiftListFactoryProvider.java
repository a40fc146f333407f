/*
 * Each get returns a new GiftListFactory built from the deep-link activity component's parent
 * component and self reference; nothing is reused across calls.
 */
package app.injection;

import javax.inject.Provider;

public final class GiftListFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public GiftListFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.subcomponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new GiftListFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
