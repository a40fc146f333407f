/*
 * Each get returns a new HistoryFactory built from the deep-link activity component's parent
 * component and self reference; nothing is reused across calls.
 */
package app.injection;

import javax.inject.Provider;

public final class HistoryFactoryProvider implements Provider<Object> {
    public final DeepLinkActivityComponent subcomponent;

    public HistoryFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.subcomponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return new HistoryFactory(this.subcomponent.parentComponent, this.subcomponent.self);
    }
}
